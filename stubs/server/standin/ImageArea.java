/*
 * Part of the backend stand-in (see BackendStandIn): the picture services of the erase screens.
 * The AI models behind them are not rebuilt: inpaint fills the masked part (the mask's light
 * pixels, the area the user painted) from its edge inwards with the average of the known neighbours, and scale enlarges the
 * picture by the factor asked, smoothly. Results are stored as uploads and given back by URL.
 */
package standin;

import com.google.gson.JsonObject;

import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.imageio.ImageIO;

final class ImageArea implements BackendStandIn.Area {

    @Override
    public void register(BackendStandIn s) {
        Store store = s.store();
        s.on(AppArea.API + "meitu/inpaint", ex -> {
            BufferedImage image = read(store, ex.param("image_url", ""));
            BufferedImage mask = read(store, ex.param("mask_url", ""));
            if (image == null || mask == null) {
                ex.fail(400, "图片无法读取");
                return;
            }
            ex.ok(result(store, inpaint(image, mask)));
        });
        s.on(AppArea.API + "meitu/scale", ex -> {
            BufferedImage image = read(store, ex.param("image_url", ""));
            if (image == null) {
                ex.fail(400, "图片无法读取");
                return;
            }
            int factor = Math.max(1, Math.min(4, ex.intParam("scale_factor", 2)));
            BufferedImage out = new BufferedImage(image.getWidth() * factor, image.getHeight() * factor, BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = out.createGraphics();
            g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
            g.drawImage(image, 0, 0, out.getWidth(), out.getHeight(), null);
            g.dispose();
            ex.ok(result(store, out));
        });
    }

    private static BufferedImage read(Store store, String url) throws Exception {
        File f = url.isEmpty() ? null : UploadArea.fileOf(store, url);
        return f == null ? null : ImageIO.read(f);
    }

    private static JsonObject result(Store store, BufferedImage image) throws Exception {
        String id = String.valueOf(store.nextId("picture"));
        ImageIO.write(image, "png", new File(store.files("uploads"), "meitu_" + id + ".png"));
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        JsonObject answer = new JsonObject();
        answer.addProperty("task_id", id);
        answer.addProperty("image", UploadArea.FILES + "meitu/" + id + ".png");
        answer.addProperty("state", "completed");
        answer.addProperty("progress", "100");
        answer.addProperty("return_type", "url");
        answer.addProperty("created_at", now);
        answer.addProperty("processed_at", now);
        answer.addProperty("completed_at", now);
        return answer;
    }

    /** Fills the pixels where the mask is light (painted), layer by layer from the known ones around them. */
    static BufferedImage inpaint(BufferedImage image, BufferedImage mask) {
        int w = image.getWidth(), h = image.getHeight();
        int[] rgb = image.getRGB(0, 0, w, h, null, 0, w);
        boolean[] hole = new boolean[w * h];
        int holes = 0;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int m = mask.getRGB(x * mask.getWidth() / w, y * mask.getHeight() / h);
                int light = ((m >> 16) & 255) + ((m >> 8) & 255) + (m & 255);
                if (light >= 3 * 128) {
                    hole[y * w + x] = true;
                    holes++;
                }
            }
        }
        while (holes > 0) {
            boolean[] next = hole.clone();
            int filled = 0;
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    if (!hole[y * w + x]) continue;
                    int r = 0, g = 0, b = 0, n = 0;
                    for (int dy = -1; dy <= 1; dy++) {
                        for (int dx = -1; dx <= 1; dx++) {
                            int nx = x + dx, ny = y + dy;
                            if (nx < 0 || ny < 0 || nx >= w || ny >= h || hole[ny * w + nx]) continue;
                            int p = rgb[ny * w + nx];
                            r += (p >> 16) & 255;
                            g += (p >> 8) & 255;
                            b += p & 255;
                            n++;
                        }
                    }
                    if (n > 0) {
                        rgb[y * w + x] = 0xff000000 | (r / n) << 16 | (g / n) << 8 | (b / n);
                        next[y * w + x] = false;
                        filled++;
                    }
                }
            }
            if (filled == 0) break;
            hole = next;
            holes -= filled;
        }
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        out.setRGB(0, 0, w, h, rgb, 0, w);
        return out;
    }
}
