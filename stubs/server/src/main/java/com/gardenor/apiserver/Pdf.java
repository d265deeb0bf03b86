/*
 * Replacement for the cinema chain's API server, for runs and tests here (not the real service).
 * Pdf: a plain PDF document of text lines (Helvetica, A4 pages), such as a theater's programme
 * that its page links, written without a PDF library.
 */
package com.gardenor.apiserver;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

final class Pdf {

    private static final Charset WIN_ANSI = Charset.forName("windows-1252");
    private static final int LINES_PER_PAGE = 48;

    private Pdf() {
    }

    /** The document: a title line in bold, then the lines, as many A4 pages as they need. */
    static byte[] ofLines(String title, List<String> lines) {
        List<List<String>> pages = new ArrayList<>();
        for (int i = 0; i == 0 || i < lines.size(); i += LINES_PER_PAGE) {
            pages.add(lines.subList(i, Math.min(lines.size(), i + LINES_PER_PAGE)));
        }
        // Objects: 1 catalog, 2 page tree, 3 and 4 fonts, then a page and its content per page.
        List<byte[]> objects = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int p = 0; p < pages.size(); p++) {
            kids.append(5 + 2 * p).append(" 0 R ");
        }
        objects.add(ascii("<< /Type /Catalog /Pages 2 0 R >>"));
        objects.add(ascii("<< /Type /Pages /Kids [ " + kids + "] /Count " + pages.size() + " >>"));
        objects.add(ascii("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica-Bold /Encoding /WinAnsiEncoding >>"));
        objects.add(ascii("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>"));
        for (int p = 0; p < pages.size(); p++) {
            StringBuilder text = new StringBuilder("BT /F1 16 Tf 50 790 Td (").append(escape(title)).append(") Tj");
            text.append(" /F2 11 Tf 0 -28 Td 15 TL");
            for (String line : pages.get(p)) {
                text.append(" (").append(escape(line)).append(") Tj T*");
            }
            byte[] stream = text.append(" ET").toString().getBytes(WIN_ANSI);
            objects.add(ascii("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R /F2 4 0 R >> >> /Contents "
                    + (6 + 2 * p) + " 0 R >>"));
            ByteArrayOutputStream content = new ByteArrayOutputStream();
            content.writeBytes(ascii("<< /Length " + stream.length + " >>\nstream\n"));
            content.writeBytes(stream);
            content.writeBytes(ascii("\nendstream"));
            objects.add(content.toByteArray());
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(ascii("%PDF-1.4\n"));
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(out.size());
            out.writeBytes(ascii((i + 1) + " 0 obj\n"));
            out.writeBytes(objects.get(i));
            out.writeBytes(ascii("\nendobj\n"));
        }
        int xref = out.size();
        StringBuilder table = new StringBuilder("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            table.append(String.format("%010d 00000 n \n", offset));
        }
        table.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        out.writeBytes(ascii(table.toString()));
        return out.toByteArray();
    }

    private static String escape(String text) {
        return text.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
    }

    private static byte[] ascii(String s) {
        return s.getBytes(WIN_ANSI);
    }
}
