package com.selbelor.modules.enterpriseresource.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.enterpriseresource.entity.TopManAddElsRecordEntity;
import com.selbelor.modules.enterpriseresource.entity.TopManEnterpriseInfoHeadEntity;
import com.selbelor.modules.enterpriseresource.exception.EnterpriseTopManException;
import com.selbelor.modules.enterpriseresource.mapper.TopManAddElsRecordMapper;
import com.selbelor.modules.enterpriseresource.mapper.TopManEnterpriseInfoHeadMapper;
import com.selbelor.modules.enterpriseresource.service.TopManEnterpriseInfoHeadService;
import com.selbelor.modules.enterpriseresource.utils.EnterpriseTopManBaseUtils;
import com.selbelor.modules.enterpriseresource.vo.EnterpriseTopManInfoVO;

import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * The enterprise talent library: the head of a talent carries the contact fields and status of its confirmed add record.
 */
@Service
public class TopManEnterpriseInfoHeadServiceImpl extends BaseServiceImpl<TopManEnterpriseInfoHeadMapper, TopManEnterpriseInfoHeadEntity>
        implements TopManEnterpriseInfoHeadService {

    @Resource
    private TopManAddElsRecordMapper topManAddElsRecordMapper;

    @Override
    public TopManEnterpriseInfoHeadEntity getEditRecord(String recordId) {
        TopManEnterpriseInfoHeadEntity head = getOne(new LambdaQueryWrapper<TopManEnterpriseInfoHeadEntity>()
                .eq(BaseEntity::getElsAccount, TenantContext.getTenant())
                .eq(TopManEnterpriseInfoHeadEntity::getRecordId, recordId).last("limit 1"));
        if (head != null) {
            return head;
        }
        TopManAddElsRecordEntity record = topManAddElsRecordMapper.selectById(recordId);
        if (record == null || !TenantContext.getTenant().equals(record.getElsAccount())) {
            throw new EnterpriseTopManException("操作的记录不存在");
        }
        head = new TopManEnterpriseInfoHeadEntity();
        copyRecord(record, head);
        return head;
    }

    @Override
    public void editRecord(TopManEnterpriseInfoHeadEntity headEntity) {
        if (StringUtils.isBlank(headEntity.getRecordId())) {
            throw new EnterpriseTopManException.ParamValid("记录ID不允许为null");
        }
        TopManEnterpriseInfoHeadEntity head = getOne(new LambdaQueryWrapper<TopManEnterpriseInfoHeadEntity>()
                .eq(BaseEntity::getElsAccount, TenantContext.getTenant())
                .eq(TopManEnterpriseInfoHeadEntity::getRecordId, headEntity.getRecordId()).last("limit 1"));
        if (head == null) {
            // the record is not confirmed yet: only the record itself is changed
            return;
        }
        head.setContactPerson(headEntity.getContactPerson());
        head.setContactPhone(headEntity.getContactPhone());
        head.setWechat(headEntity.getWechat());
        head.setStatus(headEntity.getStatus());
        head.setRemark(headEntity.getRemark());
        EnterpriseTopManBaseUtils.initSysPram(head);
        updateById(head);
    }

    @Override
    public IPage<EnterpriseTopManInfoVO> listTopManInfo(Integer pageNo, Integer pageSize, String keyWord, String platform) {
        LambdaQueryWrapper<TopManEnterpriseInfoHeadEntity> wrapper = new LambdaQueryWrapper<TopManEnterpriseInfoHeadEntity>()
                .eq(BaseEntity::getElsAccount, TenantContext.getTenant())
                .eq(StringUtils.isNotBlank(platform), TopManEnterpriseInfoHeadEntity::getPlatform, platform)
                .like(StringUtils.isNotBlank(keyWord), TopManEnterpriseInfoHeadEntity::getTopmanId, keyWord)
                .orderByDesc(BaseEntity::getCreateTime);
        IPage<TopManEnterpriseInfoHeadEntity> heads = page(new Page<>(pageNo, pageSize), wrapper);
        Page<EnterpriseTopManInfoVO> result = new Page<>(heads.getCurrent(), heads.getSize(), heads.getTotal());
        result.setRecords(heads.getRecords().stream().map(head -> {
            EnterpriseTopManInfoVO vo = new EnterpriseTopManInfoVO();
            BeanUtils.copyProperties(head, vo);
            return vo;
        }).collect(Collectors.toList()));
        return result;
    }

    @Override
    public void insertOrUpdateRecordToHead(TopManAddElsRecordEntity recordEntity) {
        TopManEnterpriseInfoHeadEntity head = getOne(new LambdaQueryWrapper<TopManEnterpriseInfoHeadEntity>()
                .eq(BaseEntity::getElsAccount, recordEntity.getElsAccount())
                .eq(TopManEnterpriseInfoHeadEntity::getRecordId, recordEntity.getId()).last("limit 1"));
        boolean isNew = head == null;
        if (isNew) {
            head = new TopManEnterpriseInfoHeadEntity();
        }
        copyRecord(recordEntity, head);
        EnterpriseTopManBaseUtils.initSysPram(head);
        if (isNew) {
            save(head);
        } else {
            updateById(head);
        }
    }

    private void copyRecord(TopManAddElsRecordEntity record, TopManEnterpriseInfoHeadEntity head) {
        head.setElsAccount(record.getElsAccount());
        head.setRecordId(record.getId());
        head.setSubAccount(record.getSubAccount());
        head.setPlatform(record.getPlatform());
        head.setTopmanId(record.getTopmanId());
        head.setAmateurElsAccount(record.getAmateurElsAccount());
        head.setContactPerson(record.getContactPerson());
        head.setContactPhone(record.getContactPhone());
        head.setWechat(record.getWechat());
        head.setSource(record.getSource());
        head.setStatus(record.getStatus());
        head.setDecideStatus(record.getDecideStatus());
        head.setRemark(record.getRemark());
    }
}
