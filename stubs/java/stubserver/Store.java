// Backend stand-in for tests and local runs (the real training/exam server can't be had): the
// in-memory state, seeded at start from seed.json beside this class. Seed ids are below 10000 and
// unique across all kinds, so an id alone says what it names; new rows take ids from 10000 up,
// which also orders them in time (the message read/clear marks compare ids).
package stubserver;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Store {

	static class User {
		long id, companyId;
		int sex, userType;
		String userName, mobile, password, realName, nickname, userThumb, birthday, signature, weixin, companyName;
	}

	static class Category {
		long dataId;
		String name;
	}

	static class Banner {
		long dataId;
		int type;
		String name, imgUrl, linkUrl;
	}

	static class Method {
		String name, url;
	}

	/** A course (type 1, 教材) or a topic (type 2, 专题, made of courses). */
	static class Course {
		long id, companyId, categoryId;
		int type, queryType, browseSum;
		String name, descriptions, hangaidian, imgUrl, addTime;
		List<Long> materials = new ArrayList<>(), papers = new ArrayList<>(), courses = new ArrayList<>();
		List<Method> methods = new ArrayList<>();
	}

	/** A study file of a course: fileType 1 video, 2 ppt, 3 pdf, 4 word. */
	static class Material {
		long id;
		int fileType, browseSum;
		String name;
	}

	static class Option {
		long id;
		String zimu, name;
		boolean right;
	}

	/** A question: type 1 single choice, 2 multiple choice. */
	static class Question {
		long id;
		int type, score;
		String title;
		List<Option> answers = new ArrayList<>();
	}

	static class Paper {
		long id, companyId, categoryId;
		int queryType;
		String name, descriptions, addTime;
		List<Question> questions = new ArrayList<>();
	}

	static class PlanItem {
		long id;
		int times;
	}

	static class Plan {
		long id, companyId;
		String name, zhouqi, descriptions;
		List<PlanItem> materials = new ArrayList<>();
		List<Long> papers = new ArrayList<>();
	}

	static class Arrangement {
		long id, companyId, paperId;
		String name, descriptions, kaoshiDescriptions;
	}

	static class Post {
		long id, userId, categoryId;
		int queryType;
		String content, videoUrl, videoImg, addTime;
		List<String> images = new ArrayList<>();
	}

	static class Comment {
		long id, postId, userId;
		String content, addTime;
	}

	static class Praise {
		long id, postId, userId;
		String addTime;
	}

	static class Follow {
		long id, userId, targetId;
		String addTime;
	}

	/** One exam submission; type/courseId name where it was taken (4 plan, 5 arrangement, else free). */
	static class Record {
		long id, userId, paperId, courseId;
		int type, score;
		String addTime;
		Map<Long, List<Long>> chosen = new HashMap<>();
	}

	static class ExamPraise {
		long id, userId, recordId;
		String addTime;
	}

	static class Collect {
		long id, userId, itemId;
		int type;
	}

	List<User> users;
	List<Category> courseCategories, postCategories;
	List<Banner> banners;
	List<Course> courses;
	List<Material> materials;
	List<Paper> papers;
	List<Plan> plans;
	List<Arrangement> arrangements;
	List<Post> posts = new ArrayList<>();
	List<Comment> comments = new ArrayList<>();
	List<Praise> praises = new ArrayList<>();
	List<Follow> follows = new ArrayList<>();
	List<Record> records = new ArrayList<>();
	List<ExamPraise> examPraises = new ArrayList<>();
	List<Collect> collects = new ArrayList<>();
	Map<String, Integer> keywords = new LinkedHashMap<>();
	Map<String, String> pages = new HashMap<>();
	String versionName;

	/** Uploaded files by name, served under files/. */
	final transient Map<String, byte[]> files = new HashMap<>();
	/** Per user material views: "userId|materialId" -> count. */
	final transient Map<String, Integer> views = new HashMap<>();
	/** Message marks: "userId|queryType|kind|read" or "...|clear" -> last id seen or cleared. */
	final transient Map<String, Long> marks = new HashMap<>();
	private transient long nextId = 10000;

	static Store load() {
		Store s = new Gson().fromJson(new InputStreamReader(
				Store.class.getResourceAsStream("/stubserver/seed.json"), StandardCharsets.UTF_8), Store.class);
		for (Record r : s.records) {
			r.score = s.score(s.paper(r.paperId), r.chosen);
		}
		return s;
	}

	long newId() {
		return nextId++;
	}

	/** The id the next new row will get: everything below it already exists. */
	long lastId() {
		return nextId - 1;
	}

	/** Keeps an upload and returns its path under files/, keeping the file's extension. */
	String saveFile(String filename, byte[] data) {
		int dot = filename == null ? -1 : filename.lastIndexOf('.');
		String name = newId() + (dot < 0 ? ".bin" : filename.substring(dot).toLowerCase());
		files.put(name, data);
		return "files/" + name;
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
	}

	static <T> T find(List<T> list, Predicate<T> p) {
		for (T t : list) {
			if (p.test(t)) {
				return t;
			}
		}
		return null;
	}

	static <T> List<T> all(List<T> list, Predicate<T> p) {
		return list.stream().filter(p).collect(Collectors.toList());
	}

	User user(long id) {
		return find(users, u -> u.id == id);
	}

	User userByLogin(String name) {
		return name.isEmpty() ? null : find(users, u -> name.equals(u.mobile) || name.equals(u.userName));
	}

	Course course(long id) {
		return find(courses, c -> c.id == id);
	}

	Material material(long id) {
		return find(materials, m -> m.id == id);
	}

	Paper paper(long id) {
		return find(papers, p -> p.id == id);
	}

	Post post(long id) {
		return find(posts, p -> p.id == id);
	}

	Record record(long id) {
		return find(records, r -> r.id == id);
	}

	/** Company users show their real name, others their nickname. */
	static String display(User u) {
		return u.userType == 1 && u.realName != null && !u.realName.isEmpty() ? u.realName : u.nickname;
	}

	static boolean colleagues(User a, User b) {
		return a.companyId != 0 && a.companyId == b.companyId && a.id != b.id;
	}

	boolean follows(long userId, long targetId) {
		return find(follows, f -> f.userId == userId && f.targetId == targetId) != null;
	}

	/** The course the material belongs to. */
	Course owner(long materialId) {
		return find(courses, c -> c.type == 1 && c.materials.contains(materialId));
	}

	/** Browse count of a course; a topic counts the browses of its courses. */
	int browseSum(Course c) {
		return c.type == 1 ? c.browseSum : c.courses.stream().map(this::course).mapToInt(x -> x == null ? 0 : x.browseSum).sum();
	}

	/** The papers of a course, or for a topic its own papers and those of its courses. */
	List<Long> papersOf(Course c) {
		List<Long> ids = new ArrayList<>(c.papers);
		for (long id : c.courses) {
			Course x = course(id);
			if (x != null) {
				x.papers.stream().filter(p -> !ids.contains(p)).forEach(ids::add);
			}
		}
		return ids;
	}

	/** The materials of a course, or of all the courses of a topic. */
	List<Long> materialsOf(Course c) {
		List<Long> ids = new ArrayList<>(c.materials);
		for (long id : c.courses) {
			Course x = course(id);
			if (x != null) {
				ids.addAll(x.materials);
			}
		}
		return ids;
	}

	boolean collected(User u, long itemId) {
		return u != null && find(collects, k -> k.userId == u.id && k.itemId == itemId) != null;
	}

	int collectionSum(long itemId) {
		return all(collects, k -> k.itemId == itemId).size();
	}

	static boolean right(Question q, List<Long> chosen) {
		List<Long> want = q.answers.stream().filter(o -> o.right).map(o -> o.id).sorted().collect(Collectors.toList());
		return chosen != null && want.equals(chosen.stream().distinct().sorted().collect(Collectors.toList()));
	}

	int score(Paper p, Map<Long, List<Long>> chosen) {
		return p.questions.stream().filter(q -> right(q, chosen.get(q.id))).mapToInt(q -> q.score).sum();
	}

	static int total(Paper p) {
		return p.questions.stream().mapToInt(q -> q.score).sum();
	}

	/** Each user's latest record among these, newest first. */
	static List<Record> latestPerUser(List<Record> rs) {
		Map<Long, Record> last = new LinkedHashMap<>();
		rs.stream().sorted((a, b) -> Long.compare(b.id, a.id)).forEach(r -> last.putIfAbsent(r.userId, r));
		return new ArrayList<>(last.values());
	}

	/** Average score, as a whole number when it is one. */
	static Number avg(List<Record> rs) {
		if (rs.isEmpty()) {
			return 0;
		}
		double a = Math.round(rs.stream().mapToInt(r -> r.score).average().getAsDouble() * 10) / 10.0;
		return a == Math.rint(a) ? (Number) (long) a : (Number) a;
	}
}
