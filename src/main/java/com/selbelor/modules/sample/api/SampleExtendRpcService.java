/*
 * Declares the single remote call that saves a sample application which has a template attached.
 */
package com.selbelor.modules.sample.api;

import com.selbelor.modules.sample.dto.PurchaseSampleDTO;

import org.springframework.stereotype.Service;

@Service
public interface SampleExtendRpcService {

    /**
     * 保存一个添加了模板的样品单
     * @param purchaseSampleDTO
     */
    public void saveMain(PurchaseSampleDTO purchaseSampleDTO);

}
