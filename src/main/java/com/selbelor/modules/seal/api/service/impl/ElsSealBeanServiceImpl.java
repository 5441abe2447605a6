package com.selbelor.modules.seal.api.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.modules.seal.api.dto.ElsSealFileItemDTO;
import com.selbelor.modules.seal.api.service.ElsSealRpcService;
import com.selbelor.modules.seal.entity.ElsSealFileItem;
import com.selbelor.modules.seal.service.ElsSealFileItemService;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 用章申请文件行的查询：按用章申请id（文件行的 head_id），可再按类型过滤。
 */
@Service
public class ElsSealBeanServiceImpl implements ElsSealRpcService {

    @Resource
    private ElsSealFileItemService elsSealFileItemService;

    @Override
    public List<ElsSealFileItemDTO> fileItemDTOList(List<String> elsSealFileIds, ElsSealFileItemDTO elsSealFileItemDTO) {
        // A null or empty id list returns an empty list before any query, so no empty IN clause is
        // built.
        if (CollectionUtils.isEmpty(elsSealFileIds)) {
            return new ArrayList<>();
        }
        LambdaQueryWrapper<ElsSealFileItem> wrapper = new LambdaQueryWrapper<ElsSealFileItem>().in(ElsSealFileItem::getHeadId, elsSealFileIds);
        // The type filter applies only when a DTO with a non-blank item type is given; otherwise
        // every type matches.
        if (elsSealFileItemDTO != null && StringUtils.isNotBlank(elsSealFileItemDTO.getItemType())) {
            wrapper.eq(ElsSealFileItem::getItemType, elsSealFileItemDTO.getItemType());
        }
        return elsSealFileItemService.list(wrapper).stream().map(item -> {
            ElsSealFileItemDTO dto = new ElsSealFileItemDTO();
            // Copies same-named properties of compatible type only; DTO fields with no match stay
            // null.
            BeanUtils.copyProperties(item, dto);
            return dto;
        }).collect(Collectors.toList());
    }
}
