package org.dramedex.utils;

import javax.servlet.http.HttpServletRequest;

/**
 * <p>Title: Context</p>
 * <p>Description: what a component hands to its manager under the key
 * "context": the request of the portlet or servlet</p>
 */
public class Context {

    private HttpServletRequest request = null;

    public void setRequest(HttpServletRequest request) {
        this.request = request;
    }
}
