// Stand-in: an outside DI library's provider under its shrunk name.
package pg;

public interface a_2 {
    Object get();
}
