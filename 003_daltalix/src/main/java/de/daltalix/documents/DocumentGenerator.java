/*
 * Turns text templates into A4 PDFs. printPDFStream opens one PDDocument and hands the caller a
 * PageIteration; each call to it runs print. print loads the template from the classpath, expands
 * it into plain lines through render, fill and lookup, then writes them through clean, wrap and
 * newPage. Every print call starts on a fresh page. The generator keeps no state between calls:
 * the document, the open content stream and the row counter live only within one call.
 */
package de.daltalix.documents;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType1Font;

/**
 * Writes PDFs from the text templates {@code documents/templates/<id>.txt}, one page (continued when full) per
 * {@link PrintPage}, or per team of a page if a document index is given: {@code ${key}} or {@code ${key.subkey}} is
 * replaced by a value (or getter) of the current list entry, the team ({@code mannschaft}), the page or the header; lines between
 * {@code #each key} and {@code #end} repeat for each entry of a list, lines between {@code #if key} (or
 * {@code #if !key}) and {@code #end} are printed if the value is (not) set.
 */
public class DocumentGenerator {
	private static final PDFont FONT = PDType1Font.HELVETICA;
	/**
	 * PDFBox's A4 is about 595 by 842 points. That gives a WIDTH of about 495 points and ROWS of
	 * (842 - 100) / 13, truncated to 57 lines per page.
	 */
	private static final float SIZE = 10, LEADING = 13, MARGIN = 50, WIDTH = PDRectangle.A4.getWidth() - 2 * MARGIN;
	private static final int ROWS = (int) ((PDRectangle.A4.getHeight() - 2 * MARGIN) / LEADING);
	/**
	 * Group 1 runs to the first closing brace, so "${team.name}" yields "team.name"; nested braces
	 * are not supported.
	 */
	private static final Pattern PLACEHOLDER = Pattern.compile("\\$\\{([^}]+)\\}");

	/**
	 * A documentIndex of -1 prints the whole page; 0 or more prints only that entry of the page's
	 * team list.
	 */
	public interface PageIteration {
		void iteration(String template, PrintContext context, int pageIndex, int documentIndex) throws IOException;
	}

	@FunctionalInterface
	public interface PageIterationCallback {
		void iterate(PageIteration it) throws IOException;
	}

	/**
	 * If the callback never calls the iteration, a blank A4 page is added so the saved PDF still
	 * has a page; each print call adds at least one itself.
	 */
	public static void printPDFStream(OutputStream os, PageIterationCallback callback) throws IOException {
		DocumentGenerator generator = new DocumentGenerator();
		try (PDDocument doc = new PDDocument()) {
			callback.iterate((template, context, pageIndex, documentIndex) -> generator.print(doc, template,
					context.getHeader(), context.getPages().get(pageIndex), documentIndex));
			if (doc.getNumberOfPages() == 0) {
				doc.addPage(new PDPage(PDRectangle.A4));
			}
			doc.save(os);
		}
	}

	public void generatePDF(OutputStream os, String template, List<PrintPage> pages) throws IOException {
		generatePDF(os, template, new PrintContext(pages));
	}

	public void generatePDF(OutputStream os, String template, PrintContext context) throws IOException {
		printPDFStream(os, it -> {
			for (int pageIndex = 0; pageIndex < context.getPages().size(); pageIndex++) {
				it.iteration(template, context, pageIndex, -1);
			}
		});
	}

	public void generatePDF(OutputStream os, String template, PrintContext context, int pageIndex, int documentIndex)
			throws IOException {
		printPDFStream(os, it -> it.iteration(template, context, pageIndex, documentIndex));
	}

	/**
	 * Scopes are searched in list order. Page replacements therefore win over header values, and
	 * with a document index the team map inserted at position 0 wins over both.
	 */
	private void print(PDDocument doc, String template, Properties header, PrintPage page, int documentIndex)
			throws IOException {
		List<Object> base = new ArrayList<>(Arrays.asList(page.getReplacements(), header));
		if (documentIndex >= 0) {
			// The page's TEAMS_TAG value must be a List that holds documentIndex; otherwise the
			// cast or get throws, and Map.of throws on a null team.
			List<?> documents = (List<?>) page.getReplacements().get(ParticipantsListsContext.TEAMS_TAG);
			base.add(0, Map.of(ParticipantsListsContext.TEAM_TAG, documents.get(documentIndex)));
		}
		List<String> lines = new ArrayList<>();
		try (InputStream is = getClass().getClassLoader().getResourceAsStream("documents/templates/" + template + ".txt")) {
			if (is == null) {
				throw new IOException("Unknown document template '" + template + "'");
			}
			render(Arrays.asList(new String(is.readAllBytes(), StandardCharsets.UTF_8).split("\r?\n")), 0, null, base, lines);
		}
		PDPageContentStream cs = null;
		int row = 0;
		try {
			for (String line : lines) {
				for (String part : wrap(clean(line))) {
					// Thanks to short-circuiting, the first part opens a page without counting.
					// After that, row counts the lines already printed, so the 58th line of a page
					// opens a new page and row restarts at 1.
					if (cs == null || row++ == ROWS) {
						cs = newPage(doc, cs);
						row = 1;
					}
					cs.showText(part);
					cs.newLine();
				}
			}
			// A template that renders to no lines still yields one blank page.
			cs = cs == null ? newPage(doc, null) : cs;
		} finally {
			if (cs != null) {
				cs.endText();
				cs.close();
			}
		}
	}

	/**
	 * Returns the index just past the matching #end, or the template size. With out == null it
	 * only scans: no lookups and no output, but nested directives still recurse so their #end
	 * lines are skipped. For example, ["#each rows", "${n}", "#end", "x"] scans the body to index
	 * 3, prints one line per row, then prints "x".
	 */
	private int render(List<String> template, int i, Object entry, List<Object> base, List<String> out) {
		while (i < template.size()) {
			String line = template.get(i++), command = line.trim();
			boolean each = command.startsWith("#each "), condition = command.startsWith("#if ");
			if (command.equals("#end")) {
				return i;
			} else if (!each && !condition) {
				if (out != null) {
					out.add(fill(line, entry, base));
				}
				continue;
			}
			// Every "!" is stripped for the lookup, but only a leading one negates the condition.
			String key = command.substring(command.indexOf(' ') + 1).trim();
			Object value = out == null ? null : lookup(key.replace("!", ""), entry, base);
			int end = render(template, i, entry, base, null);
			// An #each over a missing value, or one that is not a Collection, prints nothing.
			if (each && value instanceof Collection) {
				for (Object item : (Collection<?>) value) {
					render(template, i, item, base, out);
				}
			} else if (condition && out != null && key.startsWith("!") == (value == null
					|| Boolean.FALSE.equals(value) || "".equals(value) || value instanceof Collection && ((Collection<?>) value).isEmpty())) {
				render(template, i, entry, base, out);
			}
			i = end;
		}
		return i;
	}

	/**
	 * Each placeholder is resolved on its own. Unresolved ones become empty text, and
	 * quoteReplacement keeps $ and \ in values literal.
	 */
	private String fill(String line, Object entry, List<Object> base) {
		Matcher matcher = PLACEHOLDER.matcher(line);
		StringBuffer sb = new StringBuffer();
		while (matcher.find()) {
			Object value = lookup(matcher.group(1).trim(), entry, base);
			matcher.appendReplacement(sb, Matcher.quoteReplacement(value == null ? "" : String.valueOf(value)));
		}
		return matcher.appendTail(sb).toString();
	}

	/**
	 * Tries the current entry first (s = -1), then each base scope in order, walking the dot path
	 * through Map get or a getter. The first scope that yields non-null wins, so a key missing
	 * from an entry falls back to the team, page or header. Properties objects are Maps and take
	 * the get path.
	 */
	private Object lookup(String path, Object entry, List<Object> base) {
		String[] keys = path.split("\\.");
		for (int s = -1; s < base.size(); s++) {
			Object value = s < 0 ? entry : base.get(s);
			for (int k = 0; k < keys.length && value != null; k++) {
				value = value instanceof Map ? ((Map<?, ?>) value).get(keys[k]) : getter(value, keys[k]);
			}
			if (value != null) {
				return value;
			}
		}
		return null;
	}

	private static Object getter(Object bean, String key) {
		try {
			// For key vl this calls a public no-argument getVl(). A missing method or a failing
			// call yields null, and lookup moves on to the next scope.
			return bean.getClass().getMethod("get" + Character.toUpperCase(key.charAt(0)) + key.substring(1)).invoke(bean);
		} catch (ReflectiveOperationException e) {
			return null;
		}
	}

	/**
	 * The previous stream's text object is ended before that stream is closed. The first baseline
	 * sits at about 842 - 50 - 10 = 782 points, and the leading makes each newLine drop 13 points.
	 */
	private PDPageContentStream newPage(PDDocument doc, PDPageContentStream previous) throws IOException {
		if (previous != null) {
			previous.endText();
			previous.close();
		}
		PDPage page = new PDPage(PDRectangle.A4);
		doc.addPage(page);
		PDPageContentStream cs = new PDPageContentStream(doc, page);
		cs.beginText();
		cs.setFont(FONT, SIZE);
		cs.setLeading(LEADING);
		cs.newLineAtOffset(MARGIN, PDRectangle.A4.getHeight() - MARGIN - SIZE);
		return cs;
	}

	/**
	 * Splitting after each space keeps the spaces on the words, so the joined parts equal the
	 * text. getStringWidth is in thousandths of the font size. A word wider than WIDTH stays whole
	 * on its own line, and empty text gives one empty part, so a blank line still takes a row.
	 */
	private List<String> wrap(String text) throws IOException {
		List<String> result = new ArrayList<>();
		StringBuilder line = new StringBuilder();
		for (String word : text.split("(?<= )")) {
			if (line.length() > 0 && FONT.getStringWidth(line + word) / 1000 * SIZE > WIDTH) {
				result.add(line.toString());
				line.setLength(0);
			}
			line.append(word);
		}
		result.add(line.toString());
		return result;
	}

	/**
	 * Control characters and Unicode spaces become plain spaces. A character the font cannot
	 * encode is replaced by the first character of its NFD form, such as an accented letter by its
	 * base letter, or otherwise by "?".
	 */
	private static String clean(String text) {
		StringBuilder sb = new StringBuilder();
		for (char c : Normalizer.normalize(text, Normalizer.Form.NFC).toCharArray()) {
			String s = c < ' ' || Character.isSpaceChar(c) ? " " : String.valueOf(c);
			String base = Normalizer.normalize(s, Normalizer.Form.NFD).substring(0, 1);
			sb.append(canShow(s) ? s : canShow(base) ? base : "?");
		}
		return sb.toString();
	}

	/**
	 * Encoding is the test: it throws when the font has no code for the text.
	 */
	private static boolean canShow(String s) {
		try {
			FONT.encode(s);
			return true;
		} catch (IOException | IllegalArgumentException e) {
			return false;
		}
	}
}
