// Stand-in for the minified name G.q_2 (ComposerImpl): implements the real Composer by handing
// every call on to the real composer (Kotlin seals Composer; the JVM does not), and carries the
// minified members the Java code calls. The fields P (compoundKeyHash) and O_3 (inserting) are
// read from the real composer after each minified call that can change them.
package G;

import androidx.compose.runtime.*;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class q_2 implements Composer {
    public final Composer real;
    /**
     * Unlike the real composer's live compoundKeyHash and inserting, P and O_3 are copies taken by
     * refresh(). The Composer overrides further down pass calls on without refreshing, so a group
     * started through startReplaceGroup(int) leaves them at their old values until the next
     * minified call.
     */
    public int P;
    public boolean O_3;
    /** parentContext; h() is its effect coroutine context. */
    public final ParentContext b = new ParentContext();

    private q_2(Composer real) {
        this.real = real;
        refresh();
    }

    /** The stand-in around a real composer, for Java code that casts the composer it gets. */
    public static q_2 wrap(Composer composer) {
        return composer instanceof q_2 ? (q_2) composer : new q_2(composer);
    }

    private void refresh() {
        P = real.getCompoundKeyHash();
        O_3 = real.getInserting();
    }

    /** rememberedValue(), with the sentinel G.l_2.a in place of the real Composer.Empty. */
    public Object G() {
        Object value = real.rememberedValue();
        return value == Composer.Companion.getEmpty() ? l_2.a : value;
    }

    public void Z(Object value) {
        real.updateRememberedValue(value);
    }

    public void L() {
        real.skipToGroupEnd();
        refresh();
    }

    public void Q(int key) {
        real.startReplaceGroup(key);
        refresh();
    }

    public q_2 S(int key) {
        real.startRestartGroup(key);
        refresh();
        return this;
    }

    public void T() {
        real.startReusableNode();
        refresh();
    }

    public void c0() {
        real.useNode();
        refresh();
    }

    public void l(Function0<?> factory) {
        real.createNode(factory);
        refresh();
    }

    /** end(isNode): true closes a node, false a replace group. */
    public void p(boolean isNode) {
        if (isNode) {
            real.endNode();
        } else {
            real.endReplaceGroup();
        }
        refresh();
    }

    /** endRestartGroup(); the block that the Java code stores in the scope's d gets the stand-in. */
    public t0 r() {
        ScopeUpdateScope scope = real.endRestartGroup();
        refresh();
        if (scope == null) {
            return null;
        }
        // A fresh holder is returned here, where the library returns the scope itself. The lambda
        // installed on the real scope reads holder.d only when the scope recomposes, so the Java
        // code must set d before then.
        t0 holder = new t0();
        scope.updateScope((composer, changed) -> {
            holder.d.invoke(wrap(composer), changed);
            return kotlin.Unit.INSTANCE;
        });
        return holder;
    }

    public boolean x() {
        return real.getSkipping();
    }

    public boolean c(float value) {
        return real.changed(value);
    }

    public boolean d(int value) {
        return real.changed(value);
    }

    public boolean e(long value) {
        return real.changed(value);
    }

    public boolean f(Object value) {
        return real.changed(value);
    }

    public boolean g(boolean value) {
        return real.changed(value);
    }

    public boolean h(Object value) {
        return real.changedInstance(value);
    }

    /** consume(local); a stand-in local gives the value in its stand-in type. */
    @SuppressWarnings("unchecked")
    public Object k(Object local) {
        return local instanceof Y0_2 ? ((Y0_2) local).read(real) : real.consume((CompositionLocal<Object>) local);
    }

    public n0_2 m() {
        return new n0_2(real.getCurrentCompositionLocalMap());
    }

    @Override
    public Applier<?> getApplier() {
        return real.getApplier();
    }

    @Override
    public boolean getInserting() {
        return real.getInserting();
    }

    @Override
    public boolean getSkipping() {
        return real.getSkipping();
    }

    @Override
    public boolean getDefaultsInvalid() {
        return real.getDefaultsInvalid();
    }

    @Override
    public RecomposeScope getRecomposeScope() {
        return real.getRecomposeScope();
    }

    @Override
    public Object getRecomposeScopeIdentity() {
        return real.getRecomposeScopeIdentity();
    }

    @Override
    public int getCompoundKeyHash() {
        return real.getCompoundKeyHash();
    }

    @Override
    public void startReplaceableGroup(int a0) {
        real.startReplaceableGroup(a0);
    }

    @Override
    public void endReplaceableGroup() {
        real.endReplaceableGroup();
    }

    @Override
    public void startReplaceGroup(int a0) {
        real.startReplaceGroup(a0);
    }

    @Override
    public void endReplaceGroup() {
        real.endReplaceGroup();
    }

    @Override
    public void startMovableGroup(int a0, Object a1) {
        real.startMovableGroup(a0, a1);
    }

    @Override
    public void endMovableGroup() {
        real.endMovableGroup();
    }

    @Override
    public void startDefaults() {
        real.startDefaults();
    }

    @Override
    public void endDefaults() {
        real.endDefaults();
    }

    @Override
    public Composer startRestartGroup(int a0) {
        return real.startRestartGroup(a0);
    }

    @Override
    public ScopeUpdateScope endRestartGroup() {
        return real.endRestartGroup();
    }

    @Override
    public void insertMovableContent(MovableContent<?> a0, Object a1) {
        real.insertMovableContent(a0, a1);
    }

    @Override
    public void insertMovableContentReferences(java.util.List<kotlin.Pair<MovableContentStateReference, MovableContentStateReference>> a0) {
        real.insertMovableContentReferences(a0);
    }

    @Override
    public void sourceInformation(String a0) {
        real.sourceInformation(a0);
    }

    @Override
    public void sourceInformationMarkerStart(int a0, String a1) {
        real.sourceInformationMarkerStart(a0, a1);
    }

    @Override
    public void sourceInformationMarkerEnd() {
        real.sourceInformationMarkerEnd();
    }

    @Override
    public void skipToGroupEnd() {
        real.skipToGroupEnd();
    }

    @Override
    public void deactivateToEndGroup(boolean a0) {
        real.deactivateToEndGroup(a0);
    }

    @Override
    public void skipCurrentGroup() {
        real.skipCurrentGroup();
    }

    @Override
    public void startNode() {
        real.startNode();
    }

    @Override
    public void startReusableNode() {
        real.startReusableNode();
    }

    @Override
    public <T> void createNode(Function0<? extends T> a0) {
        real.createNode(a0);
    }

    @Override
    public void useNode() {
        real.useNode();
    }

    @Override
    public void endNode() {
        real.endNode();
    }

    @Override
    public void startReusableGroup(int a0, Object a1) {
        real.startReusableGroup(a0, a1);
    }

    @Override
    public void endReusableGroup() {
        real.endReusableGroup();
    }

    @Override
    public void disableReusing() {
        real.disableReusing();
    }

    @Override
    public void enableReusing() {
        real.enableReusing();
    }

    @Override
    public int getCurrentMarker() {
        return real.getCurrentMarker();
    }

    @Override
    public void endToMarker(int a0) {
        real.endToMarker(a0);
    }

    @Override
    public <V, T> void apply(V a0, Function2<? super T, ? super V, kotlin.Unit> a1) {
        real.apply(a0, a1);
    }

    @Override
    public Object joinKey(Object a0, Object a1) {
        return real.joinKey(a0, a1);
    }

    @Override
    public Object rememberedValue() {
        return real.rememberedValue();
    }

    @Override
    public void updateRememberedValue(Object a0) {
        real.updateRememberedValue(a0);
    }

    @Override
    public boolean changed(Object a0) {
        return real.changed(a0);
    }

    @Override
    public boolean changed(boolean a0) {
        return real.changed(a0);
    }

    @Override
    public boolean changed(char a0) {
        return real.changed(a0);
    }

    @Override
    public boolean changed(byte a0) {
        return real.changed(a0);
    }

    @Override
    public boolean changed(short a0) {
        return real.changed(a0);
    }

    @Override
    public boolean changed(int a0) {
        return real.changed(a0);
    }

    @Override
    public boolean changed(float a0) {
        return real.changed(a0);
    }

    @Override
    public boolean changed(long a0) {
        return real.changed(a0);
    }

    @Override
    public boolean changed(double a0) {
        return real.changed(a0);
    }

    @Override
    public boolean changedInstance(Object a0) {
        return real.changedInstance(a0);
    }

    @Override
    public void recordUsed(RecomposeScope a0) {
        real.recordUsed(a0);
    }

    @Override
    public void recordSideEffect(Function0<kotlin.Unit> a0) {
        real.recordSideEffect(a0);
    }

    @Override
    public CompositionLocalMap getCurrentCompositionLocalMap() {
        return real.getCurrentCompositionLocalMap();
    }

    @Override
    public <T> T consume(CompositionLocal<T> a0) {
        return real.consume(a0);
    }

    @Override
    public void startProviders(ProvidedValue<?>[] a0) {
        real.startProviders(a0);
    }

    @Override
    public void endProviders() {
        real.endProviders();
    }

    @Override
    public void startProvider(ProvidedValue<?> a0) {
        real.startProvider(a0);
    }

    @Override
    public void endProvider() {
        real.endProvider();
    }

    @Override
    public androidx.compose.runtime.tooling.CompositionData getCompositionData() {
        return real.getCompositionData();
    }

    @Override
    public void collectParameterInformation() {
        real.collectParameterInformation();
    }

    @Override
    public CompositionContext buildContext() {
        return real.buildContext();
    }

    @Override
    public kotlin.coroutines.CoroutineContext getApplyCoroutineContext() {
        return real.getApplyCoroutineContext();
    }

    @Override
    public ControlledComposition getComposition() {
        return real.getComposition();
    }

    @Override
    public void disableSourceInformation() {
        real.disableSourceInformation();
    }

    /** The composition context the composer works in, as far as the Java code reads it. */
    public final class ParentContext {
        public kotlin.coroutines.CoroutineContext h() {
            return real.getApplyCoroutineContext();
        }
    }
}
