// Stand-in: an outside library's type under its shrunk name; only named in StoreView's signatures.
package lg;

public interface m_2 {
}
