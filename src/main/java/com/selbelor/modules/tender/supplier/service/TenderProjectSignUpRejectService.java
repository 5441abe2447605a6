/*
 * Declares a service typed on TenderProjectSignUpExamine, with reads by one or several mainIds and
 * delete by mainId.
 */
package com.selbelor.modules.tender.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.supplier.entity.TenderProjectSignUpExamine;
import java.util.List;

public interface TenderProjectSignUpRejectService extends IService<TenderProjectSignUpExamine> {

    List<TenderProjectSignUpExamine> selectByMainId(String mainId);

    List<TenderProjectSignUpExamine> selectByMainIds(List<String> mainIds);

    void deleteByMainId(String mainId);
}
