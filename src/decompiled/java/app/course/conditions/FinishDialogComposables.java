/*
 * Holds static composable lambdas, each built once at class load by wrapping one content singleton
 * through a1.b_2.J with a fixed int key and false.
 */
package app.course.conditions;

public final class FinishDialogComposables {
    /**
     * Fields initialize top to bottom; IconContent reads previewLambda and BottomBarContent reads
     * iconLambda only when invoked, so declaration order does not affect them.
     */
    public static m0.a_2 previewLambda = a1.b_2.J(1495578569, PreviewContent.INSTANCE, false);
    public static m0.a_2 iconLambda = a1.b_2.J(362104973, IconContent.INSTANCE, false);
    public static m0.a_2 bottomBarLambda = a1.b_2.J(1043925347, BottomBarContent.INSTANCE, false);
    public static m0.a_2 confirmButtonLambda = a1.b_2.J(901564991, ConfirmButtonContent.INSTANCE, false);
    public static m0.a_2 dismissButtonLambda = a1.b_2.J(-1234318211, DismissButtonContent.INSTANCE, false);
    public static m0.a_2 titleLambda = a1.b_2.J(252867705, TitleContent.INSTANCE, false);
    public static m0.a_2 textLambda = a1.b_2.J(1332409752, TextContent.INSTANCE, false);
}
