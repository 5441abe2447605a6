/*
 * Serves REST endpoints under /tiger/user for listing, paging, creating, updating and deleting
 * User records. The unpaged list goes through apiRPCDemoService, while the other endpoints go
 * through userDemoService. Save and update refuse the name "admin" and delete refuses id "1".
 * Audit fields are stamped from TenantContext.getTenant(). Delete keeps the row and sets its
 * deleted flag to 1 through updateById. In save, update and delete, every exception is caught and
 * logged, and the client gets a generic 500 result instead.
 */
package com.selbelor.modules.tiger.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.tiger.common.Commontants;
import com.selbelor.modules.tiger.entity.User;
import com.selbelor.modules.tiger.service.UserApiRPCDemoService;
import com.selbelor.modules.tiger.service.UserDemoService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/tiger/user")
@Api(tags = "自测user接口")
public class UseDemorController extends BaseController<User, UserDemoService> {

    private static final Logger log = LoggerFactory.getLogger(UseDemorController.class);

    @Autowired
    private UserDemoService userDemoService;

    @Resource
    private UserApiRPCDemoService apiRPCDemoService;

    /**
     * RPC模式-获取所有用户信息
     *
     * @return
     */
    @ApiOperation(value = "RPC模式查询所有用户信息")
    @RequestMapping(value = "rpc/select", method = RequestMethod.GET)
    public Result<?> getUserListRPC() {
        // Returns every user the RPC service yields, with no paging or filtering.
        List<User> list = apiRPCDemoService.getList();
        return Result.ok(list);
    }

    /**
     * 获取所有用户信息
     *
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "查询所有用户信息")
    @RequestMapping(value = "/info", method = RequestMethod.GET)
    public Result<?> getUserList(User user,
                                 @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                 @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                 HttpServletRequest req) {
        // Seeds the wrapper from the bound User fields together with the raw request parameter
        // map.
        QueryWrapper<User> queryWrapper = QueryGenerator.initQueryWrapper(user,req.getParameterMap()); //自动生成使用Mybatis Plus
        // With the defaults, Page(1, 10) asks for the first ten rows.
        Page<User> page = new Page<User>(pageNo, pageSize);
        // The name condition is added only when a name was bound. For example, ?name=tom adds name
        // = 'tom'.
        queryWrapper.eq(user.getName() != null, "name",user.getName());
        IPage<User> UserPageList = userDemoService.page(page, queryWrapper);
        return Result.ok(UserPageList);
    }

    /**
     * 保存用户信息
     *
     * @param user
     * @return
     */
    @ApiOperation(value = "新增用户")
    @RequestMapping(value = "/save", method = RequestMethod.POST)
    public Result<String> saveUser(@RequestBody User user) {
        Result<String> result = new Result<String>();
        try{
            // Putting the constant first means a null name passes without a NullPointerException.
            // The match is exact and case-sensitive, so "Admin" is accepted.
            if(Commontants.ADMIN.equals(user.getName())){
                throw new ELSBootException(I18nUtil.translate("", "该名称不可用！"));
            }
            // createTime and updateTime come from two separate new Date() calls, so they can
            // differ by a few milliseconds.
            user.setCreateTime(new Date());
            user.setCreateBy(TenantContext.getTenant());
            user.setUpdateTime(new Date());
            user.setUpdateBy(TenantContext.getTenant());
            // A deleted value of 0 marks the row as live. The delete endpoint flips it to 1.
            user.setDeleted(0);
            boolean save = userDemoService.save(user);
            System.out.println(save);
            result.success("添加成功！");
        }catch (Exception e) {
            log.error(e.getMessage(), e);
            result.error500("操作失败");
        }
        return result;
    }

    /**
     * 修改用户信息
     *
     * @param user
     * @return
     */
    @ApiOperation(value = "修改用户信息")
    @RequestMapping(value = "/update", method = RequestMethod.POST)
    public Result<String> updateUser(@RequestBody User user) {
        Result<String> result = new Result<String>();
        try{
            if(Commontants.ADMIN.equals(user.getName())){
                throw new ELSBootException(I18nUtil.translate("", "该名称不可用！"));
            }
            // Only the update audit fields are refreshed, and createTime and createBy are left as
            // the client sent them.
            user.setUpdateTime(new Date());
            user.setUpdateBy(TenantContext.getTenant());
            // The boolean is only printed, and the success message is set whatever its value.
            boolean save = userDemoService.updateById(user);
            System.out.println(save);
            result.success("修改成功！");
        }catch (Exception e) {
            log.error(e.getMessage(), e);
            result.error500("操作失败");
        }
        return result;
    }

    /**
     * 删除用户信息
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "删除用户信息")
    @RequestMapping(value = "/delete", method = RequestMethod.GET)
    public Result<String> deleteUser(@RequestParam(name="id") String id) {
        Result<String> result = new Result<String>();
        // The fresh User carries only the id, the audit fields and the deleted flag into
        // updateById.
        User user = new User();
        try{
            // The comparison is on the raw string, so only exactly "1" is refused and "01" is not.
            if(Commontants.ID.equals(id)){
                throw new ELSBootException(I18nUtil.translate("", "该用户不可删除！"));
            }
            user.setUpdateTime(new Date());
            user.setUpdateBy(TenantContext.getTenant());
            user.setDeleted(1);
            user.setId(id);
            boolean save = userDemoService.updateById(user);
            System.out.println(save);
            result.success("删除成功！");
        }catch (Exception e) {
            log.error(e.getMessage(), e);
            result.error500("操作失败");
        }
        return result;
    }

}
