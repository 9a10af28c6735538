package com.mirotra.customer.core.store.network.dtos;

import com.mirotra.customer.core.order.network.dtos.TipDto;
import com.mirotra.customer.core.payment.processors.PaymentProcessor;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import legaldocs.LegalInfo;
import menu.MenuItem;
import tips.TipsData;
import tables.FloorPlan;

/** A store with what ordering from it needs: menu, delivery, payment and scheduling settings. */
public class TipsDto extends StoreSummary {
    public static class Region {
        public String name;
    }

    public Region region;
    public List<MenuItem> menuItems;
    public List<Object> entries;
    public DeliveryInfo deliveryInfo;
    public List<PaymentOption> paymentOptions;
    public String merchantKey;
    public String currency;
    public BigDecimal minOrderAmount;
    public boolean closed;
    public boolean allowsPastDates;
    public boolean scheduling;
    public boolean tableService;
    public boolean notesRequired;
    public boolean legalAgreementRequired;
    public List<TipDto> tips;
    public LegalInfo legalInfo;
    /** The floor plans, each with its table labels. */
    public List<FloorPlan> floorPlans;
    private boolean syncOrders;
    private int preparationMinutes;
    private List<DeliveryZone> deliveryZones;
    private PaymentProcessor paymentProcessor;

    public PaymentProcessor getPaymentProcessor() {
        return paymentProcessor;
    }

    public List<DeliveryZone> getDeliveryZones() {
        return deliveryZones != null ? deliveryZones : new ArrayList<>();
    }

    public long getPreparationTimeMs() {
        return TimeUnit.MINUTES.toMillis(preparationMinutes);
    }

    /** The store keeps its orders on the server, so a stored copy must be refreshed before use. */
    public boolean requiresSync() {
        return syncOrders;
    }

    /** The tips the store offers; null without any. */
    public TipsData toTipsData() {
        return tips == null || tips.isEmpty() ? null : new TipsData(tips);
    }
}
