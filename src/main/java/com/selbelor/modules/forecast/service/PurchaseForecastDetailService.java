package com.selbelor.modules.forecast.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.forecast.entity.PurchaseForecastDetail;
import com.selbelor.modules.forecast.vo.AssignVO;
import com.selbelor.modules.forecast.vo.GenerateVO;

/**
 * Service of the forecast details: the lines a forecast head is generated from.
 */
public interface PurchaseForecastDetailService extends IService<PurchaseForecastDetail> {

    void add(PurchaseForecastDetail detail);

    void submit(PurchaseForecastDetail detail);

    void delete(String id);

    /**
     * enable and disable act on one detail, chosen by its id.
     */
    void enable(String id);

    void disable(String id);

    void assignSupplier(AssignVO assignVO);

    /**
     * Builds forecast data from the details, per the class doc. The GenerateVO carries what is to
     * be generated.
     */
    void generate(GenerateVO generateVO);
}
