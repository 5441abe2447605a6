/*
 * Enumerates four Exchange server versions, 2007 SP1 through 2010 SP2, as serializable enum
 * constants.
 */
package com.selbelor.modules.extend.api.base.enumeraye;

import java.io.Serializable;

/**
 * @Description: Exchange扩展版本
 */
public enum  ElsExchangeExtendVersion implements Serializable {
    /**
     * 版本
     */
    Exchange2007_SP1,
    Exchange2010,
    Exchange2010_SP1,
    Exchange2010_SP2;

}
