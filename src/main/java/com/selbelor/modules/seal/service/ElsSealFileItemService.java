package com.selbelor.modules.seal.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.seal.entity.ElsSealFileItem;

/**
 * @Description: 申请印章子表
 */
public interface ElsSealFileItemService extends IService<ElsSealFileItem> {
}
