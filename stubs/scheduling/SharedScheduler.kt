// Stand-in for the invented name scheduling.SharedScheduler: kotlinx.coroutines' DefaultScheduler
// (Dispatchers.Default), a dispatcher that hands on to the real one.
package scheduling

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

class SharedScheduler(private val dispatcher: CoroutineDispatcher) : CoroutineDispatcher() {
    override fun isDispatchNeeded(context: CoroutineContext): Boolean = dispatcher.isDispatchNeeded(context)

    override fun dispatch(context: CoroutineContext, block: Runnable) = dispatcher.dispatch(context, block)
}
