/*
 * Stores and reads ElsEsignV3Attachment rows through the baseMapper inherited from
 * BaseServiceImpl. add saves a new row, edit updates one by id, delete and deleteBatch remove rows
 * by id, and getByHeadId lists the rows for one head record. The methods keep no state of their
 * own beyond that mapper, so they need no particular call order.
 */
package com.selbelor.modules.electronsign.esignv3.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.electronsign.esignv3.entity.ElsEsignV3Attachment;
import com.selbelor.modules.electronsign.esignv3.mapper.ElsEsignV3AttachmentMapper;
import com.selbelor.modules.electronsign.esignv3.service.ElsEsignV3AttachmentService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 电子签章附件
 */
@Service
public class ElsEsignV3AttachmentServiceImpl extends BaseServiceImpl<ElsEsignV3AttachmentMapper, ElsEsignV3Attachment> implements ElsEsignV3AttachmentService {

    @Override
    public void add(ElsEsignV3Attachment elsEsignV3Attachment) {
        this.save(elsEsignV3Attachment);
    }

    @Override
    public void edit(ElsEsignV3Attachment elsEsignV3Attachment) {
        // updateById returns the number of rows it changed, so zero means no row matched this
        // entity's id or its update conditions.
        int count = baseMapper.updateById(elsEsignV3Attachment);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void delete(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    @Override
    public List<ElsEsignV3Attachment> getByHeadId(String id) {
        // Filters only on headId equal to id; an id that matches no row yields an empty list.
        return this.list(new LambdaQueryWrapper<ElsEsignV3Attachment>()
                .eq(ElsEsignV3Attachment::getHeadId, id));
    }
}
