package app.overlay;

/**
 * Wraps ContentLambda slots 2 through 7 in field order, alternating icon and text. Each field
 * keeps its own fixed integer key, and all six are created together at class load.
 */
public abstract class LambdaCacheC {
    public static final O.a_2 lambdaA;
    public static final O.a_2 lambdaB;
    public static final O.a_2 lambdaC;
    public static final O.a_2 lambdaD;
    public static final O.a_2 lambdaE;
    public static final O.a_2 lambdaF;

    static {
        ContentLambda contentLambda = ContentLambda.contentSlot2;
        lambdaA = new O.a_2(61981926, contentLambda, false);
        ContentLambda contentLambda2 = ContentLambda.contentSlot3;
        lambdaB = new O.a_2(-614375549, contentLambda2, false);
        ContentLambda contentLambda3 = ContentLambda.contentSlot4;
        lambdaC = new O.a_2(-1284671203, contentLambda3, false);
        ContentLambda contentLambda4 = ContentLambda.contentSlot5;
        lambdaD = new O.a_2(1570824314, contentLambda4, false);
        ContentLambda contentLambda5 = ContentLambda.contentSlot6;
        lambdaE = new O.a_2(205897502, contentLambda5, false);
        ContentLambda contentLambda6 = ContentLambda.contentSlot7;
        lambdaF = new O.a_2(-1233574277, contentLambda6, false);
    }
}
