// Stand-in: an outside library's options type under its shrunk name; only named in Transformer's signature.
package kh;

public interface i_2 {
}
