// Stand-in for the backend's media storage: makes the placeholder PNG and a one-second 16x16 H.264 MP4.
package backend;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class Media {
    private Media() {}

    static String type(String path) {
        if (path.endsWith(".png")) return "image/png";
        if (path.endsWith(".jpg") || path.endsWith(".jpeg")) return "image/jpeg";
        if (path.endsWith(".mp4")) return "video/mp4";
        return "application/octet-stream";
    }

    /** A 16x16 PNG of one colour. */
    static byte[] png(int rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < 16; y++) {
                raw.write(0);
                for (int x = 0; x < 16; x++) {
                    raw.write(rgb >> 16);
                    raw.write(rgb >> 8 & 255);
                    raw.write(rgb & 255);
                }
            }
            Deflater d = new Deflater();
            d.setInput(raw.toByteArray());
            d.finish();
            byte[] buf = new byte[1024];
            int n = d.deflate(buf);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream o = new DataOutputStream(out);
            o.write(new byte[] {(byte) 137, 80, 78, 71, 13, 10, 26, 10});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream h = new DataOutputStream(ihdr);
            h.writeInt(16);
            h.writeInt(16);
            h.write(new byte[] {8, 2, 0, 0, 0});
            chunk(o, "IHDR", ihdr.toByteArray());
            byte[] idat = new byte[n];
            System.arraycopy(buf, 0, idat, 0, n);
            chunk(o, "IDAT", idat);
            chunk(o, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream o, String type, byte[] data) throws IOException {
        o.writeInt(data.length);
        byte[] t = type.getBytes("US-ASCII");
        o.write(t);
        o.write(data);
        CRC32 c = new CRC32();
        c.update(t);
        c.update(data);
        o.writeInt((int) c.getValue());
    }

    /** Bits of an H.264 RBSP, with Exp-Golomb codes. */
    private static final class Bits {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        int cur, n;

        Bits u(int bits, int v) {
            for (int i = bits - 1; i >= 0; i--) {
                cur = cur << 1 | (v >> i & 1);
                if (++n == 8) { out.write(cur); cur = 0; n = 0; }
            }
            return this;
        }

        Bits ue(int v) {
            int len = 32 - Integer.numberOfLeadingZeros(v + 1);
            return u(len - 1, 0).u(len, v + 1);
        }

        Bits align() { while (n != 0) u(1, 0); return this; }

        /** rbsp_trailing_bits, then the NAL unit with its header byte and emulation prevention. */
        byte[] nal(int header) {
            u(1, 1).align();
            byte[] r = out.toByteArray();
            ByteArrayOutputStream o = new ByteArrayOutputStream();
            o.write(header);
            int zeros = 0;
            for (byte b : r) {
                if (zeros == 2 && (b & 255) <= 3) { o.write(3); zeros = 0; }
                o.write(b);
                zeros = b == 0 ? zeros + 1 : 0;
            }
            return o.toByteArray();
        }
    }

    /** Ten frames at 10 fps: an IDR of one I_PCM grey macroblock, then P frames of one skipped macroblock. */
    static byte[] mp4() {
        try {
            byte[] sps = new Bits().u(8, 66).u(8, 0xC0).u(8, 10).ue(0).ue(0).ue(2).ue(1).u(1, 0)
                    .ue(0).ue(0).u(1, 1).u(1, 1).u(1, 0).u(1, 0).nal(0x67);
            byte[] pps = new Bits().ue(0).ue(0).u(1, 0).u(1, 0).ue(0).ue(0).ue(0).u(1, 0).u(2, 0)
                    .ue(0).ue(0).ue(0).u(1, 0).u(1, 0).u(1, 0).nal(0x68);
            Bits idr = new Bits().ue(0).ue(7).ue(0).u(4, 0).ue(0).u(1, 0).u(1, 0).ue(0).ue(25).align();
            for (int i = 0; i < 384; i++) idr.u(8, 0x80);
            int frames = 10;
            byte[][] samples = new byte[frames][];
            samples[0] = idr.nal(0x65);
            for (int f = 1; f < frames; f++)
                samples[f] = new Bits().ue(0).ue(5).ue(0).u(4, f).u(1, 0).u(1, 0).u(1, 0).ue(0).ue(1).nal(0x41);

            ByteArrayOutputStream mdat = new ByteArrayOutputStream();
            DataOutputStream md = new DataOutputStream(mdat);
            for (byte[] s : samples) { md.writeInt(s.length); md.write(s); }
            byte[] ftyp = box("ftyp", ascii("isom"), i32(512), ascii("isomiso2avc1mp41"));

            int dur = frames * 100;
            byte[] matrix = cat(i32(0x10000), i32(0), i32(0), i32(0), i32(0x10000), i32(0), i32(0), i32(0), i32(0x40000000));
            byte[] mvhd = box("mvhd", i32(0), i32(0), i32(0), i32(1000), i32(dur), i32(0x10000), i16(0x100), new byte[10],
                    matrix, new byte[24], i32(2));
            byte[] tkhd = box("tkhd", i32(3), i32(0), i32(0), i32(1), i32(0), i32(dur), new byte[8], i16(0), i16(0), i16(0), i16(0),
                    matrix, i32(16 << 16), i32(16 << 16));
            byte[] mdhd = box("mdhd", i32(0), i32(0), i32(0), i32(1000), i32(dur), i16(0x55c4), i16(0));
            byte[] hdlr = box("hdlr", i32(0), i32(0), ascii("vide"), new byte[12], ascii("VideoHandler\0"));
            byte[] avcC = box("avcC", new byte[] {1, 66, (byte) 0xC0, 10, (byte) 0xFF, (byte) 0xE1}, i16(sps.length), sps,
                    new byte[] {1}, i16(pps.length), pps);
            byte[] avc1 = box("avc1", new byte[6], i16(1), i16(0), i16(0), new byte[12], i16(16), i16(16), i32(0x480000),
                    i32(0x480000), i32(0), i16(1), new byte[32], i16(0x18), i16(0xFFFF), avcC);
            ByteArrayOutputStream sizes = new ByteArrayOutputStream();
            for (byte[] s : samples) sizes.write(i32(s.length + 4));
            byte[] stbl = box("stbl",
                    box("stsd", i32(0), i32(1), avc1),
                    box("stts", i32(0), i32(1), i32(frames), i32(100)),
                    box("stss", i32(0), i32(1), i32(1)),
                    box("stsc", i32(0), i32(1), i32(1), i32(frames), i32(1)),
                    box("stsz", i32(0), i32(0), i32(frames), sizes.toByteArray()),
                    box("stco", i32(0), i32(1), i32(ftyp.length + 8)));
            byte[] minf = box("minf", box("vmhd", i32(1), new byte[8]),
                    box("dinf", box("dref", i32(0), i32(1), box("url ", i32(1)))), stbl);
            byte[] moov = box("moov", mvhd, box("trak", tkhd, box("mdia", mdhd, hdlr, minf)));
            return cat(ftyp, box("mdat", mdat.toByteArray()), moov);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] box(String type, byte[]... parts) throws IOException {
        byte[] body = cat(parts);
        return cat(i32(body.length + 8), ascii(type), body);
    }

    private static byte[] cat(byte[]... parts) throws IOException {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        for (byte[] p : parts) o.write(p);
        return o.toByteArray();
    }

    private static byte[] ascii(String s) throws IOException { return s.getBytes("US-ASCII"); }

    private static byte[] i32(int v) { return new byte[] {(byte) (v >> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) v}; }

    private static byte[] i16(int v) { return new byte[] {(byte) (v >> 8), (byte) v}; }
}
