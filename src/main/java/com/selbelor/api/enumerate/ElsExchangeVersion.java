package com.selbelor.api.enumerate;

import java.io.Serializable;

/**
 * Exchange Web Services 的版本。
 */
public enum ElsExchangeVersion implements Serializable {
    /**
     * Microsoft Exchange Server 2007 与 Service Pack 1。
     */
    Exchange2007_SP1,

    /**
     * Microsoft Exchange Server 2010。
     */
    Exchange2010,

    /**
     * Microsoft Exchange Server 2010 与 Service Pack 1。
     */
    Exchange2010_SP1,

    /**
     * Microsoft Exchange Server 2010 与 Service Pack 2。
     */
    Exchange2010_SP2
}
