/*
 * Holds the editable state of the order being built and decides what it needs next. The
 * constructor copies an OrderDto through update, then prefers a freshly loaded store and resolves
 * a saved address id against the profile; OrderDto's constructor copies this state back for
 * saving. getNextStep walks a fixed series of checks over the store's settings and the order's
 * fields and returns the first one that fails, so the order of its checks sets which step the
 * customer sees.
 */
package com.mirotra.customer.core.order.vo;

import com.mirotra.customer.core.common.models.Address;
import com.mirotra.customer.core.common.models.DeliveryAddress;
import com.mirotra.customer.core.order.network.dtos.OrderDto;
import com.mirotra.customer.core.order.network.dtos.OrderItemDto;
import com.mirotra.customer.core.order.network.dtos.OrderItemsDto;
import com.mirotra.customer.core.payment.models.SelectedPaymentMethod;
import com.mirotra.customer.core.profile.network.dtos.Profile;
import com.mirotra.customer.core.store.network.dtos.DeliveryZone;
import com.mirotra.customer.core.store.network.dtos.TipsDto;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import tables.FloorPlan;

/** The order being built on the order screen. */
public class OrderVo {
    /**
     * What the order needs next. OrderPresenter2 matches the steps by position, so their order is
     * fixed.
     */
    public enum Step {
        /**
         * Returned by getNextStep only when the order has no store.
         */
        NONE,
        STORE_CLOSED,
        EMPTY,
        PENDING_ITEMS,
        CHECKOUT,
        SUBMIT,
        PAY,
        MIN_AMOUNT,
        PAYMENT_METHOD,
        DATE,
        TABLE,
        GUESTS,
        LOCATION,
        ADDRESS,
        NOTES,
        OUT_OF_ZONE,
        LEGAL_AGREEMENT
    }

    public String id;
    public TipsDto store;
    public OrderDto.Type type;
    public Date scheduledDate;
    public String notes;
    public Integer guestCount;
    public DeliveryAddress deliveryAddress;
    public SelectedPaymentMethod paymentMethod;
    public BigDecimal tip;
    public FloorPlan floorPlan;
    public List<OrderItemDto> items;
    public List<OrderItemDto> pendingItems;
    public List<String> tags;
    public boolean legalAgreementChecked;
    /**
     * Set once in the constructor; update never touches it, so it survives reloads of the saved
     * state.
     */
    public final String cartToken;

    /**
     * The stored order with the freshly loaded store. An order that names a saved address by id
     * gets that address of the profile as its delivery address.
     */
    public OrderVo(OrderDto orderDto, Profile profile, TipsDto store, String cartToken) {
        this.cartToken = cartToken;
        // update runs before the store override so a non-null store argument wins over the stored
        // one; with a null argument the stored store stays.
        update(orderDto);
        if (store != null) {
            this.store = store;
        }
        // Only fills a missing address; profile must be non-null when addressId is set, and an id
        // matching none of the profile's addresses leaves the address null.
        if (deliveryAddress == null && orderDto.addressId != null && profile.getAddresses() != null) {
            for (Address address : profile.getAddresses()) {
                if (orderDto.addressId.equals(address.getId())) {
                    deliveryAddress = address.toDeliveryAddress();
                    break;
                }
            }
        }
    }

    /** Takes the saved state of the order. */
    public void update(OrderDto dto) {
        id = dto.id;
        // A null store in the saved state keeps the current one, so a reload cannot drop a store
        // already known; every other field is overwritten, nulls included.
        if (dto.store != null) {
            store = dto.store;
        }
        type = dto.type;
        scheduledDate = dto.scheduledDate;
        notes = dto.notes;
        guestCount = dto.guestCount;
        deliveryAddress = dto.deliveryAddress;
        paymentMethod = dto.paymentMethod;
        tip = dto.tip;
        floorPlan = dto.floorPlan;
        // items, pendingItems and tags are shared with the dto, not copied; OrderDto's constructor
        // copies them the other way.
        items = dto.items;
        pendingItems = dto.pendingItems;
        tags = dto.tags;
        legalAgreementChecked = dto.legalAgreementChecked;
    }

    public boolean hasDeliveryAddress() {
        return deliveryAddress != null;
    }

    public boolean hasTables() {
        // Needs a non-null store; getNextStep reaches it only after its own store check.
        return type == OrderDto.Type.DINE_IN && store.tableService;
    }

    public String getTableLabel() {
        return floorPlan != null ? floorPlan.tableLabel : null;
    }

    public boolean canSchedule() {
        return store.scheduling;
    }

    public boolean hasPendingItems() {
        return pendingItems != null && !pendingItems.isEmpty();
    }

    public List<OrderItemDto> getPendingItems() {
        return pendingItems;
    }

    /**
     * Replaces items with the groups' items flattened in order; groups with null items are
     * skipped, and an empty groups list leaves an empty, not null, list, which getNextStep reports
     * as EMPTY.
     */
    public void setItems(List<OrderItemsDto> groups) {
        items = new ArrayList<>();
        for (OrderItemsDto group : groups) {
            if (group.items != null) {
                items.addAll(group.items);
            }
        }
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void applyNotes(String notes) {
        this.notes = notes;
    }

    /** The first thing the order still lacks, in the order a customer fills it in. */
    public Step getNextStep() {
        if (store == null) {
            return Step.NONE;
        }
        if (store.closed) {
            return Step.STORE_CLOSED;
        }
        // From here on items is non-null and non-empty, which getSubtotal relies on.
        if (items == null || items.isEmpty()) {
            return Step.EMPTY;
        }
        if (hasPendingItems()) {
            return Step.PENDING_ITEMS;
        }
        // Example: items totalling 8.50 against a minimum of 10.00 give a negative compareTo, so
        // MIN_AMOUNT; exactly 10.00 passes.
        if (store.minOrderAmount != null && getSubtotal().compareTo(store.minOrderAmount) < 0) {
            return Step.MIN_AMOUNT;
        }
        if (type == OrderDto.Type.DELIVERY) {
            // Stores with their own delivery zones first ask for a saved address and then check it
            // lies in a zone; external or third-party delivery asks for a location and skips the
            // zone check.
            boolean ownZones = !store.deliveryInfo.isExternal() && !store.deliveryInfo.isThirdParty();
            if (!hasDeliveryAddress()) {
                return ownZones ? Step.ADDRESS : Step.LOCATION;
            }
            if (ownZones && DeliveryZone.findZone(deliveryAddress.coordinates, store.getDeliveryZones()) == null) {
                return Step.OUT_OF_ZONE;
            }
        }
        // Date, table and guests are asked only for dine-in; hasTables checks the type itself.
        if (type == OrderDto.Type.DINE_IN && canSchedule() && scheduledDate == null) {
            return Step.DATE;
        }
        if (hasTables() && floorPlan == null) {
            return Step.TABLE;
        }
        if (type == OrderDto.Type.DINE_IN && guestCount == null) {
            return Step.GUESTS;
        }
        if (store.notesRequired && (notes == null || notes.isEmpty())) {
            return Step.NOTES;
        }
        // A store with no payment options submits right away, before the payment method or legal
        // agreement is checked.
        if (store.paymentOptions == null || store.paymentOptions.isEmpty()) {
            return Step.SUBMIT;
        }
        if (paymentMethod == null) {
            return Step.PAYMENT_METHOD;
        }
        if (store.legalAgreementRequired && !legalAgreementChecked) {
            return Step.LEGAL_AGREEMENT;
        }
        // Mobile payments go to PAY; every other channel, CASH included, goes to CHECKOUT.
        return paymentMethod.channel == OrderDto.Channel.MOBILE ? Step.PAY : Step.CHECKOUT;
    }

    private BigDecimal getSubtotal() {
        BigDecimal subtotal = BigDecimal.ZERO;
        // Items with a null total count as zero.
        for (OrderItemDto item : items) {
            if (item.total != null) {
                subtotal = subtotal.add(item.total);
            }
        }
        return subtotal;
    }
}
