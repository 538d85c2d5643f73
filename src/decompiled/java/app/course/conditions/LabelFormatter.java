/*
 * Builds a label for one point triple by joining the stored hole group's id with the triple's
 * entry id.
 */
package app.course.conditions;

import app.course.CourseInfo;

import kotlin.jvm.functions.Function1;

public final class LabelFormatter extends m7.j_2 implements Function1<CourseInfo.HoleGroup.PointTriple, String> {
    public final CourseInfo.HoleGroup hole;

    public LabelFormatter(CourseInfo.HoleGroup holeGroup) {
        super(1);
        this.hole = holeGroup;
    }

    @Override
    public final String invoke(CourseInfo.HoleGroup.PointTriple pointTriple) {
        CourseInfo.HoleGroup.PointTriple triple = pointTriple;
        m7.i_2.e(triple, "it");
        StringBuilder sb = new StringBuilder();
        // The two ids are appended with no separator, so hole id 3 and entry id 12 produce "312".
        sb.append(this.hole.id);
        sb.append(triple.entry.id);
        return sb.toString();
    }
}
