package com.selbelor.modules.enterpriseresource.exception;

import com.selbelor.common.exception.ELSBootException;

/**
 * A refused operation on the enterprise talent resources; its message reaches the page.
 */
public class EnterpriseTopManException extends ELSBootException {

    private static final long serialVersionUID = 1L;

    /**
     * The message is shown to the user as written.
     */
    public EnterpriseTopManException(String message) {
        super(message);
    }

    /**
     * A required parameter of the request is missing or wrong.
     */
    public static class ParamValid extends EnterpriseTopManException {

        /**
         * ParamValid is a subtype, so catching EnterpriseTopManException also catches it.
         */
        private static final long serialVersionUID = 1L;

        public ParamValid(String message) {
            super(message);
        }
    }
}
