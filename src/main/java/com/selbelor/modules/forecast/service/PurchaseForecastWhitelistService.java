package com.selbelor.modules.forecast.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.forecast.entity.PurchaseForecastWhitelist;

/**
 * Service of the forecast whitelist entries (new, enabled, disabled).
 */
public interface PurchaseForecastWhitelistService extends IService<PurchaseForecastWhitelist> {

    void add(PurchaseForecastWhitelist purchaseForecastWhitelist);

    void submit(PurchaseForecastWhitelist purchaseForecastWhitelist);

    void delete(String id);

    /**
     * enable and disable move one entry, chosen by id, between the enabled and disabled states the
     * class doc names.
     */
    void enable(String id);

    void disable(String id);
}
