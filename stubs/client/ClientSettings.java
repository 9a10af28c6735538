// Stand-in: Google Play services' client settings (Play services can't run here). PhenotypeClient
// only hands it on to ServiceClientBase, which keeps it.
package client;

public final class ClientSettings {
}
