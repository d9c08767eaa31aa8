// Stand-in for the j2v8-debugger helper (com.alexii.j2v8debugger; not served by any registry): called members only.
package com.alexii.j2v8debugger;

import java.util.Collection;

/**
 * Gives the debugger the scripts that were run, by id.
 */
public interface ScriptSourceProvider {

    Collection<String> getAllScriptIds();

    String getSource(String scriptId);
}
