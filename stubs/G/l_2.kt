// Stand-in for the minified name G.l_2 (Composer.Companion): a is the Empty sentinel that
// G.q_2.G() returns in place of the real Composer.Empty.
package G

object l_2 {
    @JvmField
    val a = W_2()
}
