package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Stands in for the operator's car catalogue and the members' cars: carBrand and carBrandType (the
 * brands and their types, seeded from cars.json), carImport (adds a car to the member's cars, which
 * getCarInfo lists), and the pictures of the types under /PicturesAndFiles/car/cartype/<id>.jpg
 * (small one-colour PNGs drawn here, a colour per type).
 */
public class Cars {

    /** The plate is already some member's car. */
    public static final int PLATE_TAKEN = 41306;
    private static final String PICTURES = "/PicturesAndFiles/car/cartype/";

    private final StandInServer server;
    /** Brands with their types: brandId, brandName, types [carTypeId, carTypeName]. */
    private final JsonArray brands;

    Cars(StandInServer server) throws IOException {
        this.server = server;
        brands = Replies.seed("cars.json").getAsJsonArray();
        server.register("carBrand", this::carBrand);
        server.register("carBrandType", this::carBrandType);
        server.register("carImport", this::carImport);
        server.registerRaw(PICTURES, this::picture);
    }

    private JsonObject carBrand(JsonObject request) {
        JsonArray list = new JsonArray();
        for (JsonElement element : brands) {
            JsonObject brand = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.add("brandId", brand.get("brandId"));
            item.add("brandName", brand.get("brandName"));
            list.add(item);
        }
        JsonObject reply = Replies.ok();
        reply.add("brands", list);
        return reply;
    }

    private JsonObject carBrandType(JsonObject request) {
        JsonArray types = new JsonArray();
        for (JsonElement element : brands) {
            JsonObject brand = element.getAsJsonObject();
            if (brand.get("brandId").getAsString().equals(Replies.text(request, "brandId"))) {
                types = brand.getAsJsonArray("types");
            }
        }
        JsonObject reply = Replies.ok();
        reply.add("carTypes", types);
        return reply;
    }

    private synchronized JsonObject carImport(JsonObject request) {
        Accounts.Member member = server.accounts.member(request);
        if (member == null) {
            return Replies.tokenInvalid();
        }
        String plate = Replies.text(request, "plateno");
        for (Accounts.Member other : server.accounts.all()) {
            for (Accounts.Car car : other.cars) {
                if (car.plateno.equals(plate)) {
                    return Replies.fail(PLATE_TAKEN, "该车牌号已存在");
                }
            }
        }
        member.cars.add(Replies.GSON.fromJson(request, Accounts.Car.class));
        return Replies.ok();
    }

    /** A 100 x 60 picture in the type's own colour; null (404) for an unknown type. */
    private byte[] picture(String path) throws IOException {
        String id = path.substring(PICTURES.length()).replace(".jpg", "");
        for (JsonElement brand : brands) {
            for (JsonElement type : brand.getAsJsonObject().getAsJsonArray("types")) {
                if (type.getAsJsonObject().get("carTypeId").getAsString().equals(id)) {
                    BufferedImage image = new BufferedImage(100, 60, BufferedImage.TYPE_INT_RGB);
                    int colour = (id.hashCode() * 0x9E3779B1) & 0xffffff;
                    for (int x = 0; x < 100; x++) {
                        for (int y = 0; y < 60; y++) {
                            image.setRGB(x, y, colour);
                        }
                    }
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    ImageIO.write(image, "png", out);
                    return out.toByteArray();
                }
            }
        }
        return null;
    }
}
