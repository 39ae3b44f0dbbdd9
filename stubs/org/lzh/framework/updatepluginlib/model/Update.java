// Stand-in for the update library org.lzh.framework.updatepluginlib, which no registry serves.
package org.lzh.framework.updatepluginlib.model;

public class Update {
}
