package com.selbelor.modules.electronsign.contractlock.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.electronsign.contractlock.entity.ElsClSigners;
import com.selbelor.modules.electronsign.contractlock.mapper.ElsClSignersMapper;
import com.selbelor.modules.electronsign.contractlock.service.ElsClSignersService;
import java.util.List;
import org.springframework.util.Assert;

/**
 * 契约锁 签署方
 */
public interface ElsClSignersService extends IService<ElsClSigners> {

    void add(ElsClSigners elsClSigners);

    void edit(ElsClSigners elsClSigners);

    void delete(String id);

    void deleteBatch(List<String> idList);

    /**
     * The id is the owning head, so the list can be empty but is one per head.
     */
    List<ElsClSigners> listByHeadId(String id);

    /**
     * Returns a single signer, so a tenantType and contact pair is expected to match at most one
     * signer within the contract.
     */
    ElsClSigners selectByParam(String tenantType, String contact, String contractId);
}

