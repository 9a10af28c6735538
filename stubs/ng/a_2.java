// Stand-in: an outside DI library's members injector under its shrunk name (c = inject the members of an instance).
package ng;

public interface a_2 {
    void c(Object instance);
}
