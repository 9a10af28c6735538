/*
 * Declares an empty class with no fields or methods here.
 */
package com.mirotra.customer.core.common.views.floorplan;

public class FloorPlanTable {
}
