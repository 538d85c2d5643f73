/*
 * Singleton two-argument function that renders NoticeScreen.NoticeContent with flags 0;
 * FinishDialogComposables.previewLambda wraps it and IconContent passes that lambda on.
 */
package app.course.conditions;

import kotlin.jvm.functions.Function2;

public final class PreviewContent extends m7.j_2 implements Function2 {
    public static final PreviewContent INSTANCE = new PreviewContent();

    public PreviewContent() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        invoke((f0.g_2) p1, ((Number) p2).intValue());
        return c7.o_2.a;
    }

    public final void invoke(f0.g_2 $composer, int $changed) {
        // changed = 2 masks to 2 and may skip through composer.x(); changed = 0 masks to 0 and
        // always renders.
        if (($changed & 11) != 2 || !$composer.r()) {
            NoticeScreen.NoticeContent($composer, 0);
        } else {
            $composer.x();
        }
    }
}
