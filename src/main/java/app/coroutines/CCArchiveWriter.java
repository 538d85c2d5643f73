/*
 * Replaces every stored CCSaveInfo record with the in-use entries of a CCArchiveResponse, as a
 * function run against a MutableRealm. It first deletes all CCSaveInfo objects, then builds one
 * new record per entry whose useYn is exactly "Y", copying id, club name, coordinates and rest
 * start and end times.
 */
package app.coroutines;

import com.valtatix.smartpinstation.data.realm.CCSaveInfo;
import com.valtatix.smartpinstation.service.model.CCArchiveInfo;
import com.valtatix.smartpinstation.service.model.CCArchiveResponse;

import io.realm.kotlin.MutableRealm;
import io.realm.kotlin.UpdatePolicy;

import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CCArchiveWriter extends Lambda<Unit> implements Function1<MutableRealm, Unit> {
    public final CCArchiveResponse $response;

    public CCArchiveWriter(CCArchiveResponse cCArchiveResponse) {
        super(1);
        this.$response = cCArchiveResponse;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(MutableRealm realm) {
        // Clearing first means entries missing from the response, or no longer marked Y,
        // disappear; an empty data list leaves the store empty.
        realm.delete(JvmClassMappingKt.getKotlinClass(CCSaveInfo.class));
        for (CCArchiveInfo cCArchiveInfo : this.$response.getData()) {
            // The comparison is case-sensitive and accepts null: "y", "N" or a null useYn are
            // skipped.
            if ("Y".equals(cCArchiveInfo.getUseYn())) {
                CCSaveInfo cCSaveInfo = new CCSaveInfo();
                cCSaveInfo.setId(cCArchiveInfo.getCcid());
                cCSaveInfo.setName(cCArchiveInfo.getClubname());
                // Always true here, because only Y entries reach this line.
                cCSaveInfo.setUse("Y".equals(cCArchiveInfo.getUseYn()));
                cCSaveInfo.setLatitude(cCArchiveInfo.getLat());
                cCSaveInfo.setLongitude(cCArchiveInfo.getLng());
                cCSaveInfo.setRestStartTime(cCArchiveInfo.getRestStime());
                cCSaveInfo.setRestEndTime(cCArchiveInfo.getRestEtime());
                // With UpdatePolicy.ERROR the copy fails instead of updating when an object with
                // the same primary key already exists; the delete above clears out the stored rows
                // first.
                realm.copyToRealm(cCSaveInfo, UpdatePolicy.ERROR);
            }
        }
        return Unit.INSTANCE;
    }
}
