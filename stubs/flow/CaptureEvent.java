// Stand-in for the name flow.CaptureEvent: the element type of the copied flow/FlowCollectorImpl's
// shared flow (the real library emits its own event objects there).
package flow;

public class CaptureEvent {
}
