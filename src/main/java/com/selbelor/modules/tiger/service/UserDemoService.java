/*
 * Defines the User service contract, inheriting MyBatis Plus IService CRUD.
 */
package com.selbelor.modules.tiger.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tiger.entity.User;

public interface UserDemoService extends IService<User> {

}
