/*
 * Lists the device's active SIM subscriptions from the subscription system service and turns each
 * into a SimCarrier holding its country and network codes, a data roaming flag and the carrier
 * name. On API 29 and above the codes are read through SubscriptionInfoCompat; below that they
 * come from SubscriptionInfo's int getters.
 */
package com.yandex.metrica.impl.subscription;

import android.annotation.TargetApi;
import android.content.Context;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import com.yandex.metrica.DoNotInline;

import collections.CollectionUtilsKt;

import java.util.ArrayList;
import java.util.List;

@TargetApi(23)
@DoNotInline
public final class SimSubscriptions {

    public static final SimSubscriptions instance = new SimSubscriptions();

    private SimSubscriptions() {
    }

    public static final List<SimCarrier> getSubscriptions(Context context) {
        Iterable list = (List) ServiceHelper.getService(
                (SubscriptionManager manager) -> manager.getActiveSubscriptionInfoList(), context,
                "telephony_subscription_service", "getting active subcription info list", "SubscriptionManager");
        // When the helper returns null, callers get an empty list rather than null.
        if (list != null) {
            // The capacity comes from collectionSizeOrDefault, with 10 as the fallback; it affects
            // only allocation.
            List<SimCarrier> arrayList = new ArrayList<>(CollectionUtilsKt.collectionSizeOrDefault(list, 10));
            for (SubscriptionInfo subscriptionInfo : (Iterable<SubscriptionInfo>) list) {
                // From API 29 MCC and MNC are read through SubscriptionInfoCompat
                Integer valueOf = ServiceHelper.isSdkAtLeast(29)
                        ? SubscriptionInfoCompat.getMcc(subscriptionInfo)
                        : Integer.valueOf(subscriptionInfo.getMcc());
                Integer valueOf2 = ServiceHelper.isSdkAtLeast(29)
                        ? SubscriptionInfoCompat.getMnc(subscriptionInfo)
                        : Integer.valueOf(subscriptionInfo.getMnc());
                // Roaming is true only when getDataRoaming returns 1; any other value gives false.
                boolean z = subscriptionInfo.getDataRoaming() == 1;
                CharSequence carrierName = subscriptionInfo.getCarrierName();
                // A null carrier name stays null rather than becoming the text "null".
                arrayList.add(new SimCarrier(valueOf, valueOf2, z, carrierName != null ? carrierName.toString() : null));
            }
            return arrayList;
        }
        return CollectionUtilsKt.emptyList();
    }
}
