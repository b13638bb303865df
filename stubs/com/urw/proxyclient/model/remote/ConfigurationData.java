// Stand-in for the proxy client library (com.urw.proxyclient), which no registry serves.
package com.urw.proxyclient.model.remote;

/**
 *         Centre data model, filled by Gson
 */
public class ConfigurationData {
}
