// Stand-in for the minified name G.X0_2 (Compose State).
package G

interface X0_2 : state.Setting
