/*
 * Declares one lookup that turns the string el into a list of strings.
 */
package com.selbelor.modules.audit.api;

import java.util.List;

public interface AuditXckcService {

    List<String> getUser(String el);

}
