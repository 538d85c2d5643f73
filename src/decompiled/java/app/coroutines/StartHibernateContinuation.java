/*
 * Holds the state of one suspended call to SmartPinStationService.startHibernate: the service it
 * runs on, a state word and the last resumed value. invokeSuspend stores that value and calls
 * startHibernate again, passing this object back in.
 */
package app.coroutines;

import com.valtatix.smartpinstation.service.SmartPinStationService;

@h7.e_2(c = "com.valtatix.smartpinstation.service.SmartPinStationService", f = "SmartPinStationService.kt", l = 627, m = "startHibernate")
public final class StartHibernateContinuation extends h7.c_2 {
    public int continuationState;
    public SmartPinStationService lastService;
    public final SmartPinStationService service;
    public Object result;

    public StartHibernateContinuation(SmartPinStationService smartPinStationService, f7.d_2<? super StartHibernateContinuation> continuation) {
        super((f7.d_2) continuation);
        this.service = smartPinStationService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the lower bits, so a state of 1 becomes 0x80000001.
        this.continuationState |= Integer.MIN_VALUE;
        return SmartPinStationService.startHibernate(this.service, this);
    }
}
