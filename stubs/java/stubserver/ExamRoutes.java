// Backend stand-in for tests and local runs (the real training/exam server can't be had): exam and
// task endpoints — paper details, submissions scored against the right answers, answer review,
// takers and rankings, encouragement (praise), analysis, my records, training plans and exam
// arrangements. A record remembers where it was taken: type 4 a plan, 5 an arrangement (courseId is
// then the plan or arrangement id); counts for those screens only look at records taken there.
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import stubserver.BackendServer.Req;
import stubserver.Store.Arrangement;
import stubserver.Store.ExamPraise;
import stubserver.Store.Option;
import stubserver.Store.Paper;
import stubserver.Store.Plan;
import stubserver.Store.PlanItem;
import stubserver.Store.Question;
import stubserver.Store.Record;
import stubserver.Store.User;

import static stubserver.BackendServer.fail;
import static stubserver.BackendServer.map;
import static stubserver.BackendServer.page;

final class ExamRoutes {

	private static final Object[][] BANDS = {{"优秀(90%以上)", "#4CAF50", 90}, {"良好(75%-90%)", "#2196F3", 75},
			{"及格(60%-75%)", "#FF9800", 60}, {"不及格(60%以下)", "#F44336", 0}};

	private final Store st;

	ExamRoutes(BackendServer s) {
		st = s.store;
		s.route("courseExamDetails", this::courseExamDetails);
		s.route("addExam", this::addExam);
		s.route("examZuodaDetails", this::examZuodaDetails);
		s.route("examZuodaDynamic", this::examZuodaDynamic);
		s.route("addExamZuodaPraise", this::addExamZuodaPraise);
		s.route("examZuodaPraiseRecord", this::examZuodaPraiseRecord);
		s.route("examZuodaFenxi", this::examZuodaFenxi);
		s.route("myExamRecord", this::myExamRecord);
		s.route("peixunJihua", this::peixunJihua);
		s.route("peixunJihuaDetails", this::peixunJihuaDetails);
		s.route("kaoshiAnpai", this::kaoshiAnpai);
		s.route("kaoshiAnpaiExamDynamic", this::kaoshiAnpaiExamDynamic);
	}

	/** Records of a paper; inside a plan (type 4) or arrangement (5) only those taken there. */
	static List<Record> scope(Store st, long paperId, int type, long courseId) {
		return Store.all(st.records, x -> x.paperId == paperId && (type != 4 && type != 5 || x.type == type && x.courseId == courseId));
	}

	static List<Record> mine(List<Record> rs, User u) {
		List<Record> out = u == null ? new ArrayList<>() : Store.all(rs, x -> x.userId == u.id);
		out.sort((a, b) -> Long.compare(b.id, a.id));
		return out;
	}

	static Map<String, Object> recordRow(Record x) {
		return map("dataId", x.id, "addTime", x.addTime, "score", String.valueOf(x.score));
	}

	/** A paper row with the user's own records. */
	static Map<String, Object> paperRow(Paper p, List<Record> scoped, User u) {
		return map("dataId", p.id, "name", p.name,
				"recordList", mine(scoped, u).stream().map(ExamRoutes::recordRow).collect(Collectors.toList()));
	}

	private Paper paper(Req r) {
		Paper p = st.paper(r.l("dataId"));
		if (p == null) {
			throw fail("试卷不存在");
		}
		r.access(p.queryType, p.companyId);
		return p;
	}

	/** The questions, numbered; with a record also the user's and the right answers. */
	private static List<Map<String, Object>> topics(Paper p, Record x, boolean wrongOnly) {
		List<Map<String, Object>> out = new ArrayList<>();
		for (int i = 0; i < p.questions.size(); i++) {
			Question q = p.questions.get(i);
			List<Long> chosen = x == null ? null : x.chosen.get(q.id);
			boolean right = x != null && Store.right(q, chosen);
			if (wrongOnly && right) {
				continue;
			}
			Map<String, Object> m = map("dataId", q.id, "sort", i + 1, "type", q.type, "title", q.title, "score", q.score,
					"answerList", q.answers.stream().map(o -> {
						Map<String, Object> a = map("dataId", o.id, "zimu", o.zimu, "name", o.name);
						if (chosen != null) {
							a.put("choose", chosen.contains(o.id));
						}
						return a;
					}).collect(Collectors.toList()));
			if (x != null) {
				m.put("isRight", right ? 1 : 0);
				m.put("woAnswer", letters(q, o -> chosen != null && chosen.contains(o.id)));
				m.put("answer", letters(q, o -> o.right));
			}
			out.add(m);
		}
		return out;
	}

	/** The letters of the options that pass, e.g. "A,B". */
	private static String letters(Question q, Predicate<Option> which) {
		return q.answers.stream().filter(which).map(o -> o.zimu).collect(Collectors.joining(","));
	}

	/** Rank by score among each user's latest record (1 = best, equal scores share a rank); 0 if none. */
	private static int rank(List<Record> latest, Record x) {
		return x == null ? 0 : 1 + (int) latest.stream().filter(o -> o.score > x.score).count();
	}

	private List<ExamPraise> praisesTo(long userId, long paperId) {
		return Store.all(st.examPraises, e -> {
			Record x = st.record(e.recordId);
			return x != null && x.userId == userId && x.paperId == paperId;
		});
	}

	/** Users who may take the paper: everyone for a public one, the company for a company one. */
	private int audience(long companyId) {
		return companyId == 0 ? st.users.size() : Store.all(st.users, u -> u.companyId == companyId).size();
	}

	/** A taker row; dataId is the record the encourage button sends. */
	private Map<String, Object> taker(Req r, Record x) {
		User t = st.user(x.userId);
		List<ExamPraise> praised = praisesTo(x.userId, x.paperId);
		return map("dataId", x.id, "avatarUrl", r.url(t.userThumb), "realName", Store.display(t), "addTime", x.addTime,
				"score", x.score, "glSum", praised.size(),
				"isPraise", r.user != null && praised.stream().anyMatch(e -> e.userId == r.user.id) ? 1 : 0);
	}

	/**
	 * A paper as reached from the home list (type 3), a course (1/2), a plan (4) or an arrangement
	 * (5, courseId = arrangement id): questions to answer, the user's records and standing.
	 */
	private Map<String, Object> courseExamDetails(Req r) {
		Paper p = paper(r);
		int type = r.i("type", 3);
		long cid = r.l("courseId");
		Arrangement a = type == 5 ? Store.find(st.arrangements, x -> x.id == cid) : null;
		List<Record> scoped = scope(st, p.id, type, cid);
		List<Record> latest = Store.latestPerUser(scoped);
		List<Record> mine = mine(scoped, r.user);
		Record last = mine.isEmpty() ? null : mine.get(0);
		return map("dataId", p.id, "name", a != null ? a.name : p.name,
				"descriptions", a != null ? a.descriptions : p.descriptions,
				"kaoshiDescriptions", a != null ? a.kaoshiDescriptions : "", "topicSum", p.questions.size(),
				"isCollection", st.collected(r.user, p.id) ? 1 : 0, "browseSum", latest.size(),
				"allUserSum", audience(p.companyId), "isAnswer", last == null ? 0 : 1, "finishId", last == null ? 0 : last.id,
				"avgScore", Store.avg(latest), "allScore", last == null ? 0 : last.score, "rank", rank(latest, last),
				"userList", latest.stream().limit(8).map(x -> map("userThumb", r.url(st.user(x.userId).userThumb))).collect(Collectors.toList()),
				"topicList", topics(p, null, false),
				"recordList", mine.stream().map(ExamRoutes::recordRow).collect(Collectors.toList()));
	}

	/** str1 "7|8|" question ids; str2 "3,|4,5,|" the chosen answer ids per question. */
	private Map<String, Object> addExam(Req r) {
		User u = r.user();
		Paper p = paper(r);
		int type = r.i("type", 3);
		long cid = r.l("courseId");
		if (type == 5 && !mine(scope(st, p.id, 5, cid), u).isEmpty()) {
			throw fail("您已参加过该考试");
		}
		String[] qs = r.s("str1").split("\\|");
		String[] as = r.s("str2").split("\\|");
		Record x = new Record();
		try {
			for (int i = 0; i < qs.length; i++) {
				long qid = Long.parseLong(qs[i].trim());
				if (Store.find(p.questions, q -> q.id == qid) == null) {
					throw fail("题目不存在");
				}
				List<Long> ids = new ArrayList<>();
				for (String id : (i < as.length ? as[i] : "").split(",")) {
					if (!id.trim().isEmpty()) {
						ids.add(Long.parseLong(id.trim()));
					}
				}
				if (!ids.isEmpty()) {
					x.chosen.put(qid, ids);
				}
			}
		} catch (NumberFormatException e) {
			throw fail("参数错误");
		}
		if (x.chosen.size() != p.questions.size()) {
			throw fail("题目未全部作答，无法提交");
		}
		x.id = st.newId();
		x.userId = u.id;
		x.paperId = p.id;
		x.type = type;
		x.courseId = cid;
		x.addTime = Store.now();
		x.score = st.score(p, x.chosen);
		st.records.add(x);
		return map("dataId", x.id);
	}

	/** Review of one of the user's records: type 0 all questions, 2 wrong ones only. */
	private Map<String, Object> examZuodaDetails(Req r) {
		User u = r.user();
		Record x = st.record(r.l("dataId"));
		if (x == null || x.userId != u.id) {
			throw fail("答题记录不存在");
		}
		Paper p = st.paper(x.paperId);
		return map("name", p.name, "addTime", x.addTime, "allScore", x.score, "topicList", topics(p, x, "2".equals(r.s("type"))));
	}

	/** Everyone's latest attempt at a paper, newest first, with praise counts. */
	private Map<String, Object> examZuodaDynamic(Req r) {
		Paper p = paper(r);
		List<Record> latest = Store.latestPerUser(scope(st, p.id, 3, 0));
		List<Record> mine = mine(latest, r.user);
		return map("name", p.name, "topicSum", p.questions.size(), "avgScore", Store.avg(latest),
				"allScore", mine.isEmpty() ? 0 : mine.get(0).score, "isAnswer", mine.isEmpty() ? 0 : 1,
				"glSum", r.user == null ? 0 : praisesTo(r.user.id, p.id).size(),
				"userList", page(latest, r).stream().map(x -> taker(r, x)).collect(Collectors.toList()));
	}

	/** Encourages the taker of a record (once per taker and paper). */
	private Map<String, Object> addExamZuodaPraise(Req r) {
		User u = r.user();
		Record x = st.record(r.l("dataId"));
		if (x == null) {
			throw fail("答题记录不存在");
		}
		if (praisesTo(x.userId, x.paperId).stream().anyMatch(e -> e.userId == u.id)) {
			throw fail("您已鼓励过TA");
		}
		ExamPraise e = new ExamPraise();
		e.id = st.newId();
		e.userId = u.id;
		e.recordId = x.id;
		e.addTime = Store.now();
		st.examPraises.add(e);
		return map();
	}

	/** Who encouraged the user on this paper, newest first. */
	private Map<String, Object> examZuodaPraiseRecord(Req r) {
		User u = r.user();
		List<ExamPraise> list = praisesTo(u.id, r.l("dataId"));
		list.sort((a, b) -> Long.compare(b.id, a.id));
		return map("praiseRecordList", list.stream().map(e -> {
			User f = st.user(e.userId);
			return map("avatarUrl", r.url(f.userThumb), "realName", Store.display(f), "addTime", e.addTime);
		}).collect(Collectors.toList()));
	}

	/**
	 * Analysis over everyone's latest attempt: score bands for the pie, and each question's right
	 * rate; sortType 0 by number, 1 rate descending, 2 rate ascending.
	 */
	private Map<String, Object> examZuodaFenxi(Req r) {
		Paper p = paper(r);
		List<Record> latest = Store.latestPerUser(scope(st, p.id, 3, 0));
		int total = Math.max(1, Store.total(p));
		int[] counts = new int[BANDS.length];
		for (Record x : latest) {
			int pct = x.score * 100 / total;
			for (int b = 0; b < BANDS.length; b++) {
				if (pct >= (Integer) BANDS[b][2]) {
					counts[b]++;
					break;
				}
			}
		}
		List<Map<String, Object>> fenxi = new ArrayList<>();
		for (int b = 0; b < BANDS.length; b++) {
			fenxi.add(map("name", BANDS[b][0], "colorValue", BANDS[b][1], "count", counts[b]));
		}
		int[] right = new int[p.questions.size()];
		List<Integer> order = new ArrayList<>();
		for (int i = 0; i < right.length; i++) {
			Question q = p.questions.get(i);
			right[i] = (int) latest.stream().filter(x -> Store.right(q, x.chosen.get(q.id))).count();
			order.add(i);
		}
		String sort = r.s("sortType");
		if (sort.equals("1") || sort.equals("2")) {
			Comparator<Integer> byRate = Comparator.comparingInt(i -> right[i]);
			order.sort(sort.equals("1") ? byRate.reversed() : byRate);
		}
		return map("fenxiList", fenxi, "topicList", order.stream().map(i -> map("sort", i + 1, "title", p.questions.get(i).title,
				"answer", letters(p.questions.get(i), o -> o.right),
				"rightRate", (latest.isEmpty() ? 0 : right[i] * 100 / latest.size()) + "%")).collect(Collectors.toList()));
	}

	/** The user's papers, most recently taken first, each with the user's attempts. */
	private Map<String, Object> myExamRecord(Req r) {
		User u = r.user();
		Map<Long, List<Record>> byPaper = new LinkedHashMap<>();
		mine(st.records, u).forEach(x -> byPaper.computeIfAbsent(x.paperId, k -> new ArrayList<>()).add(x));
		List<Map<String, Object>> rows = new ArrayList<>();
		byPaper.forEach((id, rs) -> {
			Paper p = st.paper(id);
			rows.add(map("name", p.name, "browseSum", rs.size(), "avgScore", Store.avg(rs),
					"recordList", rs.stream().map(ExamRoutes::recordRow).collect(Collectors.toList())));
		});
		return map("kaoshiList", page(rows, r));
	}

	private int views(User u, long materialId) {
		return st.views.getOrDefault(u.id + "|" + materialId, 0);
	}

	/** Plans of the user's company: materials to study (sum1) and not yet studied (sum2), papers (sum3) and taken (sum4). */
	private Map<String, Object> peixunJihua(Req r) {
		User u = r.user();
		List<Plan> plans = Store.all(st.plans, p -> u.companyId != 0 && p.companyId == u.companyId);
		return map("peixunList", page(plans, r).stream().map(p -> map("dataId", p.id, "name", p.name, "zhouqi", p.zhouqi,
				"descriptions", p.descriptions, "sum1", p.materials.size(),
				"sum2", p.materials.stream().filter(m -> views(u, m.id) == 0).count(),
				"sum3", p.papers.size(),
				"sum4", p.papers.stream().filter(id -> !mine(scope(st, id, 4, p.id), u).isEmpty()).count()))
				.collect(Collectors.toList()));
	}

	private Map<String, Object> peixunJihuaDetails(Req r) {
		User u = r.user();
		Plan p = Store.find(st.plans, x -> x.id == r.l("dataId") && u.companyId != 0 && x.companyId == u.companyId);
		if (p == null) {
			throw fail("培训计划不存在");
		}
		List<Map<String, Object>> mats = new ArrayList<>();
		for (PlanItem item : p.materials) {
			Map<String, Object> m = LearnRoutes.materialRow(r, st.material(item.id));
			m.put("sum1", item.times);
			m.put("sum2", views(u, item.id));
			mats.add(m);
		}
		return map("dataId", p.id, "name", p.name, "zhouqi", p.zhouqi, "descriptions", p.descriptions, "jiaocaiList", mats,
				"kaoshiList", p.papers.stream().map(id -> paperRow(st.paper(id), scope(st, id, 4, p.id), u)).collect(Collectors.toList()));
	}

	/** The company's exam arrangements: pending (daikaoList) and taken (yikaoList) by the user. */
	private Map<String, Object> kaoshiAnpai(Req r) {
		User u = r.user();
		List<Map<String, Object>> todo = new ArrayList<>();
		List<Map<String, Object>> done = new ArrayList<>();
		for (Arrangement a : Store.all(st.arrangements, x -> u.companyId != 0 && x.companyId == u.companyId)) {
			List<Record> scoped = scope(st, a.paperId, 5, a.id);
			List<Record> mine = mine(scoped, u);
			Map<String, Object> row = map("dataId", a.paperId, "courseId", a.id, "name", a.name);
			if (mine.isEmpty()) {
				todo.add(row);
			} else {
				row.put("browseSum", scoped.size());
				row.put("avgScore", Store.avg(Store.latestPerUser(scoped)));
				row.put("addTime", mine.get(0).addTime);
				row.put("score", String.valueOf(mine.get(0).score));
				done.add(row);
			}
		}
		return map("daikaoList", todo, "yikaoList", done);
	}

	/** Ranking of an arrangement (courseId) over all company users; those who have not taken it come last. */
	private Map<String, Object> kaoshiAnpaiExamDynamic(Req r) {
		User u = r.user();
		Arrangement a = Store.find(st.arrangements, x -> x.id == r.l("courseId") && x.companyId == u.companyId);
		if (a == null) {
			throw fail("考试安排不存在");
		}
		Paper p = st.paper(a.paperId);
		List<Record> latest = Store.latestPerUser(scope(st, p.id, 5, a.id));
		latest.sort((x, y) -> y.score - x.score);
		List<Map<String, Object>> rows = new ArrayList<>();
		for (Record x : latest) {
			Map<String, Object> row = taker(r, x);
			row.put("rank", rank(latest, x));
			rows.add(row);
		}
		for (User m : Store.all(st.users, x -> x.companyId == a.companyId)) {
			if (latest.stream().noneMatch(x -> x.userId == m.id)) {
				rows.add(map("dataId", 0L, "avatarUrl", r.url(m.userThumb), "realName", Store.display(m), "addTime", "",
						"glSum", 0, "isPraise", 0));
			}
		}
		Record mine = Store.find(latest, x -> x.userId == u.id);
		return map("name", a.name, "topicSum", p.questions.size(), "avgScore", Store.avg(latest),
				"isAnswer", mine == null ? 0 : 1, "allScore", mine == null ? 0 : mine.score, "rank", rank(latest, mine),
				"glSum", praisesTo(u.id, p.id).size(), "userList", rows);
	}
}
