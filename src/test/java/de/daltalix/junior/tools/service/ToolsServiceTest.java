/*
 * Checks the PDF merge web service. The test builds one-page PDFs with PDFBox, sends them
 * Base64-encoded through a SOAP client to the embedded server, then decodes the merged reply and
 * checks the page count and that each page keeps its input order. Input that is valid Base64 but
 * not a PDF is expected to fail with the UNKNOWN error.
 */
package de.daltalix.junior.tools.service;

import static de.daltalix.junior.EmbeddedServer.assertFails;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.Base64;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Test;

import de.daltalix.daltalix.junior.ToolingPortType;
import de.daltalix.daltalix.junior.ToolingService;
import de.daltalix.exceptions.KnownExceptions;
import de.daltalix.junior.EmbeddedServer;

public class ToolsServiceTest {

	/**
	 * Returns a Base64 PDF with one page holding only the given text in Helvetica 12 at (50, 700).
	 * The text extractor can therefore return exactly that string after trimming.
	 */
	private static String onePagePdf(String text) throws Exception {
		try (PDDocument document = new PDDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
			PDPage page = new PDPage();
			document.addPage(page);
			// The content stream must be closed before save; the inner try-with-resources
			// guarantees this.
			try (PDPageContentStream content = new PDPageContentStream(document, page)) {
				content.beginText();
				content.setFont(PDType1Font.HELVETICA, 12);
				content.newLineAtOffset(50, 700);
				content.showText(text);
				content.endText();
			}
			document.save(out);
			return Base64.getEncoder().encodeToString(out.toByteArray());
		}
	}

	@Test
	public void pdfsAreMergedInTheirOrder() throws Exception {
		String url = EmbeddedServer.start();
		ToolingPortType tooling = new ToolingService(new URL(url + "/services/ToolingService?wsdl")).getTOOLSOAP();
		String merged = tooling.mergePDF(Arrays.asList(onePagePdf("Urkunde Eins"), onePagePdf("Urkunde Zwei")));
		try (PDDocument document = PDDocument.load(Base64.getDecoder().decode(merged))) {
			assertEquals(2, document.getNumberOfPages());
			PDFTextStripper stripper = new PDFTextStripper();
			// With a start page of 2 and no end page set, extraction runs to the last page, which
			// is page 2 here. The second extraction then limits itself to page 1 by setting both
			// bounds.
			stripper.setStartPage(2);
			assertEquals("Urkunde Zwei", stripper.getText(document).trim());
			stripper.setStartPage(1);
			stripper.setEndPage(1);
			assertEquals("Urkunde Eins", stripper.getText(document).trim());
		}

		// "no pdf" encodes as valid Base64, so the failure has to come from parsing the PDF, not
		// from decoding.
		assertFails(KnownExceptions.UNKNOWN, () -> tooling.mergePDF(Arrays.asList(Base64.getEncoder().encodeToString("no pdf".getBytes()))));
	}
}
