/*
 * Holds the top bar's three static content holders built by b_2.J. topBarContent draws
 * topBarTitle, whose lambda draws topBarActions.
 */
package app.course.conditions;

import m0.a_2;
import a1.b_2;

public final class TopBarComposables {

    public static a_2 topBarActions = b_2.J(-2114544439, TopBarActionsLambda.INSTANCE, false);

    public static a_2 topBarTitle = b_2.J(369887373, TopBarNavIconLambda.INSTANCE, false);

    public static a_2 topBarContent = b_2.J(204289507, TopBarContentLambda.INSTANCE, false);
}
