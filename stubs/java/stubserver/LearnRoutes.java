// Backend stand-in for tests and local runs (the real training/exam server can't be had): learning
// endpoints — banners, the course home list and search, course/topic details, study counts and
// collections.
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import stubserver.BackendServer.Req;
import stubserver.Store.Category;
import stubserver.Store.Collect;
import stubserver.Store.Course;
import stubserver.Store.Material;
import stubserver.Store.Paper;
import stubserver.Store.User;

import static stubserver.BackendServer.fail;
import static stubserver.BackendServer.map;
import static stubserver.BackendServer.page;

final class LearnRoutes {

	private final Store st;

	LearnRoutes(BackendServer s) {
		st = s.store;
		s.route("courseGetAd", this::courseGetAd);
		s.route("courseHome", this::courseHome);
		s.route("courseDetails", this::courseDetails);
		s.route("courseBrowse", this::courseBrowse);
		s.route("collectionDo", this::collectionDo);
		s.route("renwuCollection", this::renwuCollection);
		s.route("collectionDel", this::collectionDel);
	}

	private Map<String, Object> courseGetAd(Req r) {
		return map("imgList", st.banners.stream().map(b -> map("dataId", b.dataId, "type", b.type, "name", b.name,
				"imgUrl", r.url(b.imgUrl), "linkUrl", r.url(b.linkUrl))).collect(Collectors.toList()));
	}

	/** Public items (queryType 1), or the session user's company items (2). */
	private static boolean visible(int queryType, User u, int itemQueryType, long companyId) {
		return itemQueryType == queryType && (queryType == 1 || u.companyId != 0 && u.companyId == companyId);
	}

	static List<Map<String, Object>> categories(String all, List<Category> list) {
		List<Map<String, Object>> out = new ArrayList<>();
		out.add(map("dataId", 0L, "name", all));
		list.forEach(c -> out.add(map("dataId", c.dataId, "name", c.name)));
		return out;
	}

	/**
	 * Home list and search: queryType 1 public / 2 company, type 1 教材 / 2 专题 / 3 试卷, sortType 2 hot,
	 * 3 most collected, otherwise newest; categoryId 0 is all; keyword matches name or description.
	 */
	private Map<String, Object> courseHome(Req r) {
		int q = r.i("queryType", 1);
		int type = r.i("type", 1);
		int sort = r.i("sortType", 1);
		long cat = r.l("categoryId");
		String kw = r.s("keyword");
		User u = q == 2 ? r.user() : r.user;
		if (!kw.isEmpty()) {
			st.keywords.merge(kw, 1, Integer::sum);
		}
		int[] sums = new int[4];
		List<Map<String, Object>> items = new ArrayList<>();
		for (Course c : st.courses) {
			if (visible(q, u, c.queryType, c.companyId) && (cat == 0 || c.categoryId == cat) && has(kw, c.name, c.descriptions)) {
				sums[c.type]++;
				if (c.type == type) {
					items.add(courseItem(r, c));
				}
			}
		}
		for (Paper p : st.papers) {
			if (visible(q, u, p.queryType, p.companyId) && (cat == 0 || p.categoryId == cat) && has(kw, p.name, p.descriptions)) {
				sums[3]++;
				if (type == 3) {
					items.add(map("dataId", p.id, "type", 3, "name", p.name, "descriptions", p.descriptions, "addTime", p.addTime,
							"browseSum", Store.all(st.records, x -> x.paperId == p.id).size(), "collectionSum", st.collectionSum(p.id)));
				}
			}
		}
		Comparator<Map<String, Object>> order = Comparator.comparing(m -> (String) m.get("addTime"));
		if (sort == 2 || sort == 3) {
			String key = sort == 2 ? "browseSum" : "collectionSum";
			order = Comparator.comparingInt(m -> (Integer) m.get(key));
		}
		items.sort(order.reversed());
		items.forEach(m -> m.remove("addTime"));
		List<Map<String, Object>> keywords = st.keywords.entrySet().stream()
				.sorted((a, b) -> b.getValue() - a.getValue()).limit(8)
				.map(e -> map("name", e.getKey())).collect(Collectors.toList());
		return map("homeList", page(items, r), "keywordList", keywords,
				"categoryList", categories("全部类型", st.courseCategories),
				"searchSum1", sums[1], "searchSum2", sums[2], "searchSum3", sums[3]);
	}

	private static boolean has(String kw, String name, String descriptions) {
		return kw.isEmpty() || name.contains(kw) || descriptions != null && descriptions.contains(kw);
	}

	private Map<String, Object> courseItem(Req r, Course c) {
		List<Long> mats = st.materialsOf(c);
		Material first = mats.isEmpty() ? null : st.material(mats.get(0));
		List<Long> papers = st.papersOf(c);
		return map("dataId", c.id, "type", c.type, "name", c.name, "descriptions", c.descriptions, "addTime", c.addTime,
				"imgUrl", r.url(c.imgUrl), "fileType", first == null ? 0 : first.fileType,
				"shijuan", papers.stream().map(id -> st.paper(id).name).collect(Collectors.joining("、")),
				"browseSum", st.browseSum(c), "collectionSum", st.collectionSum(c.id),
				"courseSum", c.courses.size(), "examSum", papers.size());
	}

	static Map<String, Object> materialRow(Req r, Material m) {
		return map("dataId", m.id, "fileType", m.fileType, "name", m.name, "browseSum", m.browseSum,
				"url", r.url("material/" + m.id), "imgUrl", r.url("img/material" + m.id + ".png"));
	}

	/**
	 * A course (type 1) or topic (type 2): its materials, methods, related topics (for a course) or
	 * courses (for a topic), and its papers with the user's records.
	 */
	private Map<String, Object> courseDetails(Req r) {
		Course c = st.course(r.l("dataId"));
		if (c == null) {
			throw fail("内容不存在");
		}
		r.access(c.queryType, c.companyId);
		List<Map<String, Object>> methods = new ArrayList<>();
		List<Course> parts = new ArrayList<>();
		parts.add(c);
		c.courses.forEach(id -> parts.add(st.course(id)));
		parts.forEach(x -> x.methods.forEach(m -> methods.add(map("name", m.name, "url", r.url(m.url)))));
		List<Course> related = c.type == 1 ? Store.all(st.courses, t -> t.courses.contains(c.id)) : parts.subList(1, parts.size());
		return map("dataId", c.id, "name", c.name, "descriptions", c.descriptions,
				"hangaidian", c.hangaidian, "browseSum", st.browseSum(c),
				"isCollection", st.collected(r.user, c.id) ? 1 : 0,
				"jiaocaiList", st.materialsOf(c).stream().map(id -> materialRow(r, st.material(id))).collect(Collectors.toList()),
				"fangfaList", methods,
				"zhuantiList", related.stream().map(x -> map("name", x.name)).collect(Collectors.toList()),
				"kaoshiList", st.papersOf(c).stream().map(id -> ExamRoutes.paperRow(st.paper(id),
						ExamRoutes.scope(st, id, c.type, c.id), r.user)).collect(Collectors.toList()));
	}

	/** Studying a material: counts for the material, its course and the user. */
	private Map<String, Object> courseBrowse(Req r) {
		Material m = st.material(r.l("dataId"));
		if (m == null) {
			throw fail("内容不存在");
		}
		m.browseSum++;
		Course c = st.owner(m.id);
		if (c != null) {
			c.browseSum++;
		}
		if (r.user != null) {
			st.views.merge(r.user.id + "|" + m.id, 1, Integer::sum);
		}
		return map();
	}

	/** doType 1 collects, 2 uncollects a course, topic or paper; the kind follows from the id. */
	private Map<String, Object> collectionDo(Req r) {
		User u = r.user();
		long id = r.l("dataId");
		Course c = st.course(id);
		Paper p = st.paper(id);
		if (c == null && p == null) {
			throw fail("内容不存在");
		}
		if (c != null) {
			r.access(c.queryType, c.companyId);
		} else {
			r.access(p.queryType, p.companyId);
		}
		Collect k = Store.find(st.collects, x -> x.userId == u.id && x.itemId == id);
		if ("1".equals(r.s("doType"))) {
			if (k == null) {
				k = new Collect();
				k.id = st.newId();
				k.userId = u.id;
				k.itemId = id;
				k.type = c != null ? c.type : 3;
				st.collects.add(k);
			}
		} else if ("2".equals(r.s("doType"))) {
			st.collects.remove(k);
		} else {
			throw fail("参数错误");
		}
		return map();
	}

	/** The user's collections, newest first; status 1 while the item is visible to the user, 3 (已失效) otherwise. */
	private Map<String, Object> renwuCollection(Req r) {
		User u = r.user();
		List<Collect> mine = Store.all(st.collects, k -> k.userId == u.id);
		mine.sort((a, b) -> Long.compare(b.id, a.id));
		return map("collectionList", page(mine, r).stream().map(k -> {
			Course c = st.course(k.itemId);
			Paper p = st.paper(k.itemId);
			boolean shown = c != null ? visible(c.queryType, u, c.queryType, c.companyId) : visible(p.queryType, u, p.queryType, p.companyId);
			return map("dataId", k.id, "courseId", k.itemId, "type", k.type, "status", shown ? 1 : 3,
					"name", c != null ? c.name : p.name, "descriptions", c != null ? c.descriptions : p.descriptions,
					"browseSum", c != null ? st.browseSum(c) : Store.all(st.records, x -> x.paperId == p.id).size());
		}).collect(Collectors.toList()));
	}

	private Map<String, Object> collectionDel(Req r) {
		User u = r.user();
		Collect k = Store.find(st.collects, x -> x.id == r.l("dataId") && x.userId == u.id);
		if (k == null) {
			throw fail("收藏不存在");
		}
		st.collects.remove(k);
		return map();
	}
}
