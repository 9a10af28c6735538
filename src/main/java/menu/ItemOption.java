/*
 * An empty class: it declares no fields and no methods.
 */
package menu;

public class ItemOption {
}
