// Backend stand-in for tests and local runs (the real training/exam server can't be had): account
// endpoints — centre login (api/), j_spring_security_check, SMS codes, register, password reset,
// profile, password and phone changes, avatar upload, logout and the version check.
package stubserver;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import stubserver.BackendServer.Part;
import stubserver.BackendServer.Req;
import stubserver.Store.User;

import static stubserver.BackendServer.fail;
import static stubserver.BackendServer.map;

final class AccountRoutes {

	private final BackendServer s;
	private final Store st;
	/** Users whose old phone passed step 1 of editMobile1. */
	private final Set<Long> oldPhoneChecked = new HashSet<>();

	AccountRoutes(BackendServer server) {
		s = server;
		st = server.store;
		s.route("api", this::center);
		s.route("j_spring_security_check", this::login);
		s.route("getSmsCode", this::smsCode);
		s.route("register", this::register);
		s.route("forgetPassword", this::forgetPassword);
		s.route("queryUserInfo", r -> info(r, r.user()));
		s.route("editPassword", this::editPassword);
		s.route("outLogin", this::outLogin);
		s.route("editMobile1", this::editMobile1);
		s.route("editMobile2", this::editMobile2);
		s.route("editUserInfo", this::editUserInfo);
		s.route("editAvatar", this::editAvatar);
		s.route("preUpdate", this::preUpdate);
	}

	/** Centre login: loginType 1 checks the password, 2 the SMS code; answers the data-server address. */
	private Map<String, Object> center(Req r) {
		if (!"login".equals(r.s("m"))) {
			throw fail("不支持的操作");
		}
		User u = st.userByLogin(r.s("userName"));
		if (u == null) {
			throw fail("用户不存在");
		}
		if ("2".equals(r.s("loginType"))) {
			s.useSmsCode(u.mobile, "1", r.s("password"));
		} else if (!u.password.equals(r.s("password"))) {
			throw fail("密码错误");
		}
		return map("interfaceUrl", r.base.substring(0, r.base.length() - 1), "userId", u.id, "password", u.password);
	}

	private Map<String, Object> login(Req r) {
		User u = st.userByLogin(r.s("j_username"));
		if (u == null) {
			throw fail("用户不存在");
		}
		if (!u.password.equals(r.s("j_password"))) {
			throw fail("密码错误");
		}
		if (r.session != null) {
			s.closeSession(r.session);
		}
		r.setCookie = s.openSession(u);
		return info(r, u);
	}

	private Map<String, Object> info(Req r, User u) {
		return map("userId", u.id, "userName", u.userName, "realName", u.realName, "nickname", u.nickname,
				"userThumb", r.url(u.userThumb), "sex", u.sex, "birthday", u.birthday, "signature", u.signature,
				"weixin", u.weixin, "mobile", u.mobile, "userType", u.userType);
	}

	private Map<String, Object> smsCode(Req r) {
		String mobile = r.s("mobile");
		if (mobile.isEmpty()) {
			throw fail("手机号码不能为空");
		}
		if (!mobile.matches("1\\d{10}")) {
			throw fail("手机号码格式不正确");
		}
		s.newSmsCode(mobile, r.s("queryType"));
		return map();
	}

	private Map<String, Object> register(Req r) {
		String mobile = r.s("mobile");
		String company = r.s("companyName");
		boolean isCompany = "2".equals(r.s("type"));
		if (mobile.isEmpty()) {
			throw fail("手机号码不能为空");
		}
		if (st.userByLogin(mobile) != null) {
			throw fail("该手机号已注册");
		}
		if (r.s("password").isEmpty()) {
			throw fail("登录密码不能为空");
		}
		if (isCompany && company.isEmpty()) {
			throw fail("企业名称不能为空");
		}
		s.useSmsCode(mobile, "1", r.s("smsCode"));
		User u = new User();
		u.id = st.newId();
		u.mobile = mobile;
		u.password = r.s("password");
		u.userType = isCompany ? 1 : 2;
		u.userName = isCompany ? "CD" + u.id : mobile;
		u.nickname = "用户" + mobile.substring(Math.max(0, mobile.length() - 4));
		u.realName = "";
		u.userThumb = u.birthday = u.signature = u.weixin = "";
		u.companyName = isCompany ? company : "";
		if (isCompany) {
			User mate = Store.find(st.users, x -> company.equals(x.companyName));
			u.companyId = mate != null ? mate.companyId : st.newId();
		}
		st.users.add(u);
		return map();
	}

	private Map<String, Object> forgetPassword(Req r) {
		User u = st.userByLogin(r.s("mobile"));
		if (u == null || !u.mobile.equals(r.s("mobile"))) {
			throw fail("用户不存在");
		}
		if (r.s("password").isEmpty()) {
			throw fail("登录密码不能为空");
		}
		s.useSmsCode(u.mobile, "1", r.s("smsCode"));
		u.password = r.s("password");
		return map();
	}

	private Map<String, Object> editPassword(Req r) {
		User u = r.user();
		if (!u.password.equals(r.s("password"))) {
			throw fail("原密码错误");
		}
		if (r.s("xinPassword").isEmpty()) {
			throw fail("新密码不能为空");
		}
		u.password = r.s("xinPassword");
		return map();
	}

	private Map<String, Object> outLogin(Req r) {
		r.user();
		s.closeSession(r.session);
		return map();
	}

	/** type 1 checks the code sent to the old phone, type 2 binds the new phone. */
	private Map<String, Object> editMobile1(Req r) {
		User u = r.user();
		String mobile = r.s("mobile");
		if ("1".equals(r.s("type"))) {
			if (!mobile.equals(u.mobile)) {
				throw fail("手机号码与当前绑定的不一致");
			}
			s.useSmsCode(mobile, "2", r.s("smsCode"));
			oldPhoneChecked.add(u.id);
		} else if ("2".equals(r.s("type"))) {
			if (!oldPhoneChecked.contains(u.id)) {
				throw fail("请先验证原手机号");
			}
			newMobile(mobile);
			s.useSmsCode(mobile, "2", r.s("smsCode"));
			u.mobile = mobile;
			oldPhoneChecked.remove(u.id);
		} else {
			throw fail("参数错误");
		}
		return map();
	}

	private Map<String, Object> editMobile2(Req r) {
		User u = r.user();
		String mobile = r.s("mobile");
		if (!u.password.equals(r.s("password"))) {
			throw fail("登录密码错误");
		}
		newMobile(mobile);
		s.useSmsCode(mobile, "2", r.s("smsCode"));
		u.mobile = mobile;
		return map();
	}

	private void newMobile(String mobile) {
		if (mobile.isEmpty()) {
			throw fail("手机号码不能为空");
		}
		if (st.userByLogin(mobile) != null) {
			throw fail("该手机号已注册");
		}
	}

	/** type 1 nickname, 2 birthday, 3 signature, 4 sex (1 male, 2 female); keyword is the value. */
	private Map<String, Object> editUserInfo(Req r) {
		User u = r.user();
		String v = r.s("keyword");
		if (v.isEmpty()) {
			throw fail("内容不能为空");
		}
		switch (r.s("type")) {
			case "1":
				u.nickname = v;
				break;
			case "2":
				u.birthday = v;
				break;
			case "3":
				u.signature = v;
				break;
			case "4":
				if (!v.equals("1") && !v.equals("2")) {
					throw fail("参数错误");
				}
				u.sex = Integer.parseInt(v);
				break;
			default:
				throw fail("参数错误");
		}
		return map();
	}

	private Map<String, Object> editAvatar(Req r) {
		User u = r.user();
		Part file = Store.find(r.parts, p -> p.filename != null && p.data.length > 0);
		if (file == null) {
			throw fail("请选择图片");
		}
		u.userThumb = st.saveFile(file.filename, file.data);
		return map();
	}

	/** The latest app version's name. */
	private Map<String, Object> preUpdate(Req r) {
		return map("name", st.versionName);
	}
}
