// Stand-in for the minified name G.X0_2 (Compose State).
package G;

public interface X0_2 extends state.Setting {
}
