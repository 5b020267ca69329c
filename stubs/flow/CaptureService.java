// Stand-in for the name flow.CaptureService (an event holder interface of the copied
// flow/FlowCollectorImpl, a kotlinx.coroutines shared-flow holder): getFlow gives the flow.
package flow;

import kotlinx.coroutines.flow.MutableSharedFlow;

public interface CaptureService {
    MutableSharedFlow getFlow();
}
