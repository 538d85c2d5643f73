package app.coroutines;

import com.valtatix.smartpinstation.data.realm.CCSaveInfo;
import com.valtatix.smartpinstation.service.model.CCArchiveInfo;
import com.valtatix.smartpinstation.service.model.CCArchiveResponse;

import kotlin.jvm.functions.Function1;

import m7.i_2;
import m7.j_2;
import m7.x_2;

/**
 * Runs inside a blocking write and turns each response entry into a CCSaveInfo with the same id.
 */
public final class CCArchiveWriter extends j_2 implements Function1 {
    public final CCArchiveResponse $response;

    public CCArchiveWriter(CCArchiveResponse cCArchiveResponse) {
        super(1);
        this.$response = cCArchiveResponse;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        i6.d_2 realm = (i6.d_2) obj;
        i_2.e(realm, "$this$writeBlocking");
        realm.m(x_2.a(CCSaveInfo.class));
        // A null data list in the response throws here.
        for (CCArchiveInfo cCArchiveInfo : this.$response.getData()) {
            if (i_2.a(cCArchiveInfo.getUseYn(), "Y")) {
                CCSaveInfo cCSaveInfo = new CCSaveInfo();
                cCSaveInfo.setId(cCArchiveInfo.getCcid());
                cCSaveInfo.setName(cCArchiveInfo.getClubname());
                // Repeats the test that guards this block, so it records the same value that let
                // the entry through.
                cCSaveInfo.setUse(i_2.a(cCArchiveInfo.getUseYn(), "Y"));
                cCSaveInfo.setLatitude(cCArchiveInfo.getLat());
                cCSaveInfo.setLongitude(cCArchiveInfo.getLng());
                cCSaveInfo.setRestStartTime(cCArchiveInfo.getRestStime());
                cCSaveInfo.setRestEndTime(cCArchiveInfo.getRestEtime());
                realm.l(cCSaveInfo, i6.f_2.ERROR);
            }
        }
        return c7.o_2.a;
    }
}
