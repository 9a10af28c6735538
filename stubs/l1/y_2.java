// Stand-in: Compose's MeasurePolicy under its shrunk name (a type only).
package l1;

public interface y_2 {
}
